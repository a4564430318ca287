/*
 * BaseAdapter over dataList that recycles row views. Each row view stores its ListHolder in its
 * tag. Every getView passes the item to holder.showData.
 */
package fm.qingting.widget

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView

open class ListAdapter<T>(val creator:()-> ListHolder<T>) : BaseAdapter() {

    var dataList = ArrayList<T>()

    /**
     * -1 means nothing is selected; isSelected never matches -1.
     */
    var selectedPrsition: Int = -1

    fun isSelected(position: Int): Boolean {
        return selectedPrsition == position && selectedPrsition != -1
    }

    var isShowFocus: Boolean = true

    val extras: HashMap<String, Any?> = HashMap<String, Any?>()

    private fun createViewHolder(): ListHolder<T> = creator()


    override fun getCount(): Int {
        return dataList.size
    }

    /**
     * Returns null instead of throwing when position is at or past the end of dataList.
     */
    override fun getItem(position: Int): T? {
        if (dataList.size <= position)
            return null
        return dataList.get(position)
    }

    /**
     * Ids are positions, so updateSingleRow's id is a position.
     */
    override fun getItemId(position: Int): Long  = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        var holder : ListHolder<T>?
        var view : View
        // A new view gets a new holder stored in its tag. A recycled view reuses the holder found
        // there, and a tag that is not a ListHolder skips binding.
        if (convertView == null) {
            val inflater = LayoutInflater.from(parent.context)
            val newHolder = createViewHolder()
            holder = newHolder
            view = newHolder.createView(inflater)
            view.tag = newHolder
        } else {
            view = convertView
            holder = convertView.tag as? ListHolder<T>
        }
        holder?.showData(this, view, position,item)
        return view
    }

    /**
     * Rebinds one visible row in place. Example: first visible 5, id 7 matches at idx 7, which
     * refreshes child 7-5=2 without notifyDataSetChanged.
     */
    fun updateSingleRow(listView:ListView?, id: Long) {
        if (listView != null) {
            val start = listView.firstVisiblePosition;
            val end = listView.lastVisiblePosition;
            for (idx in start..end) {
                if (id == listView.getItemIdAtPosition(idx)) {
                    this.getView(idx, listView.getChildAt(idx-start), listView);
                    break;
                }
            }
        }
    }
}
