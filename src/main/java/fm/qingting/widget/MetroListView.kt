/*
 * A ListView that scrolls back to the item that was selected before a focus change whenever it
 * regains focus.
 */
package fm.qingting.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.ListView

import fm.qingting.util.Trace

class MetroListView : ListView {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    internal val helper = MetroHelper(this)

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Read before super, since the base focus handling may move the selection.
        val lastSelectItem = selectedItemPosition
        super.onFocusChanged(gainFocus, direction, null)
        if (gainFocus) {
            Trace.d(javaClass.simpleName, "hasFocus=$gainFocus,selectedPosition=$lastSelectItem,lastSelectItem=$lastSelectItem")
            smoothScrollToPosition(lastSelectItem)
            invalidate()
        }
    }

    fun setDefualtSelect(pos: Int) {
        // requestFocusFromTouch gives the list focus even in touch mode before the position is
        // selected.
        requestFocusFromTouch()
        setSelection(pos)
    }
}
