/*
 * One holder is created per row view; createView runs once, and showData runs on each rebind.
 */
package fm.qingting.widget

import android.view.LayoutInflater
import android.view.View

interface ListHolder<T> {
    fun createView(inflater: LayoutInflater): View
    fun showData(adapter: ListAdapter<T>, convertView: View?, position: Int, item: T?)
}
