package fm.qingting.widget

import android.view.LayoutInflater
import android.view.View

/**
 * Makes and binds one item of a MetroVTab.
 */
interface TabHolder<T> {
    /**
     * Called for each item; setData then fills the returned view.
     */
    fun createView(inflater: LayoutInflater): View

    fun setData(tabView: MetroVTab, itemView: View, position: Int, item: T)
}
