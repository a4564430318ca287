/*
 * A LinearLayout that turns on custom child drawing order and passes both bringChildToFront and
 * getChildDrawingOrder to its MetroHelper, which then decides the order children are drawn in.
 */
package fm.qingting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

open class MetroLinearLayout : LinearLayout {
    internal val helper: MetroHelper = MetroHelper(this)

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        // Without this flag the framework never calls getChildDrawingOrder, so the helper's
        // ordering would have no effect.
        isChildrenDrawingOrderEnabled = true
    }

    override fun bringChildToFront(child: View) {
        helper.bringChildToFront(this, child)
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        return helper.getChildDrawingOrder(childCount, i)
    }

    companion object {
        val TAG: String = MetroLinearLayout::class.java.simpleName
    }
}
