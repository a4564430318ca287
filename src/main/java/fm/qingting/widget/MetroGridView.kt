/*
 * GridView that draws the selected item on top of its neighbours, so a grown or raised item is not
 * covered. The MetroHelper is kept for its constructor, which turns off child and padding
 * clipping. Drawing order is worked out here from the selected position.
 */
package fm.qingting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.GridView
import fm.qingting.util.Trace

class MetroGridView: GridView {
    internal val helper = MetroHelper(this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }
    constructor(context: Context) : this(context, null) {
    }

    /**
     * Reports touch mode whenever the grid lacks focus, so the list treats it as touch mode until
     * it gains focus.
     */
    override fun isInTouchMode(): Boolean {
        return !hasFocus() || super.isInTouchMode()
    }

    /**
     * Errors from the base call are logged, and the list built so far is kept.
     */
    override fun addFocusables(views: ArrayList<View>?, direction: Int) {
        try {
            super.addFocusables(views, direction)
        } catch (e: Exception) {
            Trace.e(e)
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        setChildrenDrawingOrderEnabled(true)
    }

    /**
     * Swaps the selected child with the last drawing slot. Example: first visible 4, selected 6, 8
     * children: slot 2 returns 7 and slot 7 returns 2.
     */
    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        if (selectedItemPosition != AdapterView.INVALID_POSITION) {
            if (firstVisiblePosition + i == selectedItemPosition) {
                return childCount - 1
            }
            if (i == childCount - 1) {
                return selectedItemPosition - firstVisiblePosition
            }
        }
        return i
    }

    /**
     * Leaves touch mode first so the selection set next is shown as selected.
     */
    fun setDefualtSelect(pos: Int) {
        requestFocusFromTouch()
        setSelection(pos)
    }
}
