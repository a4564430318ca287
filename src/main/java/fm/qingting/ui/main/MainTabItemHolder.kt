/*
 * Binds one recommendation row: its title, up to three cards taken from the row's nested data
 * list, and a fourth view that opens the filter screen for the category. Cards item0 to item2 show
 * entries 0 to 2, and a card is hidden when its entry is missing. The item3 click reads the
 * category id and name that the fragment placed in the shared adapter's extras.
 */
package fm.qingting.ui.main

import android.view.View
import android.widget.TextView

import fm.qingting.bean.RecpageBeanV5
import fm.qingting.tvradio.R
import fm.qingting.ui.FilterActivity
import fm.qingting.util.cardItemData
import fm.qingting.widget.MetroItemView
import fm.qingting.widget.RecyclerAdapter
import fm.qingting.widget.RecyclerHolder

class MainTabItemHolder(
    view: View,
    val adapter: RecyclerAdapter<RecpageBeanV5>
) : RecyclerHolder<RecpageBeanV5>(view) {

    val tvTitle: TextView = convertView.findViewById<View>(R.id.tv_title) as TextView
    override fun setData(view: View, rowData: RecpageBeanV5, position: Int) {
        tvTitle.text = rowData.data?.title
        // The indices are fixed, so for a row with two entries getOrNull(2) is null and item2 is
        // hidden.
        setItem(fm.qingting.app.R.id.item0, 0, rowData)
        setItem(fm.qingting.app.R.id.item1, 1, rowData)
        setItem(fm.qingting.app.R.id.item2, 2, rowData)

        itemView.findViewById<View?>(fm.qingting.app.R.id.item3)?.setOnClickListener {
            // The extras are read at click time, so they reflect the latest emission and not the
            // one present when the row was bound.
            val id = adapter.extras["id"] as Int?
            val name = adapter.extras["name"] as String?
            if (id != null && name != null) FilterActivity.start(
                view.context,
                id,
                name
            )
        }
    }

    fun setItem(viewId: Int, index: Int, rowData: RecpageBeanV5) {
        val itemCard = itemView.findViewById<MetroItemView?>(viewId)
        itemCard?.run {
            // The value is null both for an index past the end and for a null data link in the
            // chain.
            val item = rowData.data?.data?.getOrNull(index)
            if (item == null) {
                itemCard.visibility = View.GONE
                return
            }
            // Holders are recycled, so a card hidden for an earlier row has to be made visible
            // again.
            itemCard.visibility = View.VISIBLE
            cardItemData(item)
        }
    }

}
