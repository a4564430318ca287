/*
 * A RecyclerView that swaps visibility with an optional empty view. An adapter observer re-checks
 * the item count on change, insert and remove, and setAdapter and setEmptyView re-check at once.
 */
package fm.qingting.widget

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.View

class MetroRecyclerView : RecyclerView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    internal val helper = MetroHelper(this)

    private var emptyView: View? = null

    private val observer = object : AdapterDataObserver() {
        override fun onChanged() {
            checkIfEmpty()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            checkIfEmpty()
        }
    }


    /**
     * Does nothing until both an empty view and an adapter are set. With 0 items the empty view
     * shows and the list hides; with 3 items it is the reverse.
     */
    private fun checkIfEmpty() {
        emptyView?.also {
            adapter?.also {
                val emptyViewVisible = it.itemCount == 0
                emptyView?.visibility = if (emptyViewVisible) VISIBLE else GONE
                this@MetroRecyclerView.visibility = if (emptyViewVisible) GONE else VISIBLE
            }
        }
    }

    override fun setAdapter(adapter: Adapter<*>?) {
        val oldAdapter = this.adapter
        // The observer moves from the old adapter to the new one, so a replaced adapter no longer
        // toggles visibility.
        oldAdapter?.unregisterAdapterDataObserver(observer)
        super.setAdapter(adapter)
        adapter?.registerAdapterDataObserver(observer)
        checkIfEmpty()
    }

    fun setEmptyView(emptyView: View) {
        this.emptyView = emptyView
        checkIfEmpty()
    }
}
