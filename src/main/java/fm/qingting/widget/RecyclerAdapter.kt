/*
 * A RecyclerView adapter over dataList. onCreateViewHolder hands every holder to the creator
 * lambda, and onBindViewHolder lets the holder fill its row. Each bound row's click goes through
 * performItemClick, which calls onItemClick, moves selectedPosition and then calls onItemSelect
 * with the old and new positions. extras is free storage that this class never reads.
 */
package fm.qingting.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * setData receives the row's itemView, its item from dataList and the bound position.
 */
abstract class RecyclerHolder<T>(val convertView: View) : RecyclerView.ViewHolder(convertView) {
    abstract fun setData(view: View, data: T, position: Int)
}

/**
 * A RecyclerView adapter whose rows come from the creator. A click on a row reports the click, moves
 * the selection to it and reports (view, old, new), also when the row was the selected one.
 */
open class RecyclerAdapter<T>(
    val context: Context,
    private val creator: (RecyclerAdapter<T>, ViewGroup, Int) -> RecyclerHolder<T>
) : RecyclerView.Adapter<RecyclerHolder<T>>() {

    val dataList = ArrayList<T>()

    val extras = HashMap<String, Any?>()

    /**
     * -1 means nothing is selected. Only performItemClick changes it, and the adapter redraws no
     * rows itself: onItemSelect gets old and new so the caller can do that.
     */
    var selectedPosition: Int = -1

    var onItemClick: ((View, Int) -> Unit)? = null
    var onItemSelect: ((View, Int, Int) -> Unit)? = null

    /**
     * Without the JvmName this function and the onItemClick property setter would share the JVM
     * signature setOnItemClick(Function2) and clash. Java callers see setOnItemClickListener
     * instead.
     */
    @JvmName("setOnItemClickListener")
    fun setOnItemClick(listener: (View, Int) -> Unit) {
        onItemClick = listener
    }

    @JvmName("setOnItemSelectListener")
    fun setOnItemSelect(listener: (View, Int, Int) -> Unit) {
        onItemSelect = listener
    }

    fun getItem(position: Int): T = dataList[position]

    fun getView(layout: Int, parent: ViewGroup): View =
            LayoutInflater.from(context).inflate(layout, parent, false)

    fun performItemClick(view: View, position: Int) {
        onItemClick?.invoke(view, position)
        // onItemClick has already run, so it still sees the previous selection. With 2 selected,
        // clicking row 5 gives onItemClick(view, 5) and then onItemSelect(view, 2, 5). Clicking 5
        // again gives (5, 5).
        val old = selectedPosition
        selectedPosition = position
        onItemSelect?.invoke(view, old, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder<T> = creator(this, parent, viewType)

    override fun onBindViewHolder(holder: RecyclerHolder<T>, position: Int) {
        // The position is read from adapterPosition at click time rather than captured, so it
        // follows inserts and moves that happened without a rebind.
        holder.itemView.setOnClickListener { performItemClick(it, holder.adapterPosition) }
        holder.setData(holder.itemView, dataList[position], position)
    }

    override fun getItemCount(): Int = dataList.size
}
