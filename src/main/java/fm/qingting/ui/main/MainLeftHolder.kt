/*
 * Holds one FilterBean row of a list. createView inflates the row and caches its label and
 * indicator, which showData and checkState then use, so createView has to run first. A selected
 * row gets the selected text colour; its indicator shows only when the adapter also reports that
 * focus is shown.
 */
package fm.qingting.ui.main

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import fm.qingting.app.R
import fm.qingting.bean.FilterBean
import fm.qingting.widget.ListAdapter
import fm.qingting.widget.ListHolder

class MainLeftHolder : ListHolder<FilterBean> {
    lateinit var tv_label: TextView
    lateinit var iv_indicator: View

    override fun createView(inflater: LayoutInflater): View {
        val view = inflater.inflate(R.layout.item_list_main_tab, null)
        this.tv_label = view.findViewById(R.id.tv_label)
        this.iv_indicator = view.findViewById(R.id.iv_indicator)
        return view
    }

    override fun showData(adapter: ListAdapter<FilterBean>, convertView: View?, position: Int, itemData: FilterBean?) {
        // A null item keeps whatever label the reused row had, but the selection styling is still
        // refreshed.
        if (itemData != null) {
            this.tv_label.setText(itemData.name)
        }
        checkState(adapter, position)
    }

    /**
     * Public so the selection styling can be redrawn without rebinding the label.
     */
    fun checkState(adapter: ListAdapter<FilterBean>, position: Int) {
        adapter.isSelected(position)
        val color = if (adapter.isSelected(position)) R.color.text_selected else R.color.text_unselected
        tv_label.setTextColor(tv_label.resources.getColor(color))
        iv_indicator.setVisibility(if (adapter.isSelected(position) && adapter.isShowFocus()) View.VISIBLE else View.GONE)
    }
}
