/*
 * Inflates one row layout holding a label and an indicator, then paints it from selection state
 * through either of two binding paths. The list path takes selection and focus from the
 * ListAdapter; the tab path takes selection from the tab strip and focus from the strip's own
 * hasFocus. createView must run before either path, because both write to the lateinit views it
 * assigns.
 */
package fm.qingting.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import fm.qingting.app.R
import fm.qingting.bean.FilterBean
import fm.qingting.widget.ListAdapter
import fm.qingting.widget.ListHolder
import fm.qingting.widget.MetroVTab
import fm.qingting.widget.TabHolder

/**
 * A row of a left list of filters: in a ListView through ListAdapter, or in a MetroVTab, where
 * the tab strip gives the selection and the focus.
 */
class MainLeftHolder : ListHolder<FilterBean>, TabHolder<FilterBean> {
    lateinit var tv_label: TextView
    lateinit var iv_indicator: View

    override fun createView(inflater: LayoutInflater): View {
        val contentView = inflater.inflate(R.layout.item_list_main_tab, null)
        tv_label = contentView.findViewById(R.id.tv_label)
        iv_indicator = contentView.findViewById(R.id.iv_indicator)
        return contentView
    }

    /**
     * A null itemData leaves whatever label text the recycled view already had, but the color and
     * indicator are still refreshed from the adapter.
     */
    override fun showData(adapter: ListAdapter<FilterBean>, convertView: View?, position: Int, itemData: FilterBean?) {
        itemData?.let {
            tv_label.text = it.name
        }
        checkState(adapter, position)
    }

    /**
     * A selected row gets the selected color; the indicator is visible only when the row is
     * selected and the adapter's isShowFocus is also true, so a selected row without shown focus
     * keeps its color but hides the indicator.
     */
    fun checkState(adapter: ListAdapter<FilterBean>, position: Int) {
        adapter.isSelected(position)
        val colorId =
            if (adapter.isSelected(position)) R.color.text_selected else R.color.text_unselected
        tv_label.setTextColor(tv_label.resources.getColor(colorId))
        iv_indicator.visibility =
            if (adapter.isSelected(position) && adapter.isShowFocus) View.VISIBLE else View.GONE
    }

    /**
     * Follows the same color and indicator rule as checkState, but focus is read from the tab
     * strip itself, so the indicator only reflects focus as it was when setData last ran.
     */
    override fun setData(tabView: MetroVTab, itemView: View, position: Int, item: FilterBean) {
        tv_label.text = item.name
        val colorId = if (tabView.isSelected(position)) R.color.text_selected else R.color.text_unselected
        tv_label.setTextColor(tv_label.resources.getColor(colorId))
        iv_indicator.visibility = if (tabView.isSelected(position) && tabView.hasFocus()) View.VISIBLE else View.GONE
    }
}
