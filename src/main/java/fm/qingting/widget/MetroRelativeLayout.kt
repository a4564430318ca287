/*
 * A RelativeLayout whose child drawing order and bringChildToFront are both handled by its
 * MetroHelper.
 */
package fm.qingting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class MetroRelativeLayout : RelativeLayout {
    internal val helper = MetroHelper(this)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context)
    }

    private fun init(context: Context) {
        // getChildDrawingOrder is only called with this flag on, so the helper's ordering depends
        // on it.
        isChildrenDrawingOrderEnabled = true
    }

    override fun bringChildToFront(child: View) {
        helper.bringChildToFront(this, child)
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        return helper.getChildDrawingOrder(childCount, i)
    }
}
