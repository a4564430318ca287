/*
 * FrameLayout that draws a chosen child last instead of moving it in the child list. Enabling
 * child drawing order makes the framework ask getChildDrawingOrder. That call and
 * bringChildToFront both go to one MetroHelper, which holds the chosen index between them.
 */
package fm.qingting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class MetroFrameLayout : FrameLayout {
    internal val helper: MetroHelper = MetroHelper(this)

    constructor(context:Context) : super(context) {
        init(context)
    }
    constructor(context:Context,attributeSet: AttributeSet?) : super(context, attributeSet) {
        init(context)
    }
    constructor(context:Context,attributeSet: AttributeSet?,defStyle:Int) : super(context, attributeSet, defStyle) {
        init(context)
    }

    private fun init(context: Context) {
        setChildrenDrawingOrderEnabled(true)
    }

    /**
     * The base implementation would move the child to the end of the list. Here the order stays
     * and only the drawing order changes.
     */
    override fun bringChildToFront(child: View) {
        helper.bringChildToFront(this, child)
    }

    override fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        return helper.getChildDrawingOrder(childCount, i)
    }
}
