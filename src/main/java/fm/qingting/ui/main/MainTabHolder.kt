/*
 * Renders one CategoryItemBeanV4 tab inside a MetroVTab strip. Unlike MainLeftHolder, it looks up
 * the label and indicator on every setData instead of caching them. Each bind sets the title,
 * updates the strip's focus links and applies selected styling: a different colour, 1.3× text
 * size, and an indicator only while the strip holds focus.
 */
package fm.qingting.ui.main

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import fm.qingting.app.R
import fm.qingting.bean.CategoryItemBeanV4
import fm.qingting.widget.MetroVTab
import fm.qingting.widget.TabHolder

class MainTabHolder : TabHolder<CategoryItemBeanV4> {
    /**
     * Base label size in pixels; it stays 0 until the first setData loads it from the dimension
     * resource.
     */
    var textSize: Float = 0.toFloat()
    override fun createView(inflater: LayoutInflater): View {
        return inflater.inflate(R.layout.item_list_main_tab, null)
    }

    override fun setData(tabView: MetroVTab, itemView: View, position: Int, item: CategoryItemBeanV4) {
        val tvLabel = itemView.findViewById<View>(R.id.tv_label) as TextView
        val ivIndicator = itemView.findViewById<View>(R.id.iv_indicator) as ImageView
        // getDimension returns pixels, which is why the size is later applied with COMPLEX_UNIT_PX
        // and is not scaled again by density.
        this.textSize = tvLabel.resources.getDimension(R.dimen.x24)
        tvLabel.text = item.title
        // The links belong to the whole strip: while the first tab (home) is selected, focus goes
        // right to the banner and up to the media button; other tabs clear them.
        if (tabView.currentPosition == 0) {
            tabView.setNextFocusRightId(R.id.iv_banner)
            tabView.setNextFocusUpId(R.id.ll_btn_media)
        } else {
            tabView.setNextFocusRightId(View.NO_ID)
            tabView.setNextFocusUpId(View.NO_ID)
        }

        val selected = tabView.isSelected(position)
        val color = if (selected) R.color.text_selected else R.color.text_unselected
        // If x24 resolves to 24 px, a selected tab is drawn at 31.2 px and the others at 24 px.
        val scale = if (selected) 1.3f else 1f
        val curSize = this.textSize * scale
        tvLabel.setTextColor(tvLabel.resources.getColor(color))
        tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, curSize)
        // The indicator depends on focus of the whole strip, so it is hidden when focus moves to
        // the content even though the tab stays selected.
        val hasFocus = tabView.hasFocus()
        ivIndicator.setVisibility(if (selected && hasFocus) View.VISIBLE else View.GONE)
    }
}
