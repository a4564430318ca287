/*
 * Keeps one child index that a ViewGroup draws last, swapping it with the last drawing slot.
 */
package fm.qingting.widget

import android.view.View
import android.view.ViewGroup

class MetroHelper(vg: ViewGroup) {
    /**
     * Disabling clipping lets scaled or raised children draw outside their own and the parent's
     * bounds.
     */
    init {
        vg.setClipChildren(false)
        vg.setClipToPadding(false)
    }

    private var position = -1

    fun bringChildToFront(vg: ViewGroup, child: View) {
        position = vg.indexOfChild(child)
        if (position != -1) {
            vg.postInvalidate()
        }
    }

    /**
     * Example: 5 children, position 1: slot 4 returns 1 and slot 1 returns 4. An index at or past
     * childCount leaves the order unchanged.
     */
    fun getChildDrawingOrder(childCount: Int, i: Int): Int {
        if (position != -1 && position < childCount) {
            if (i == childCount - 1) {
                return position
            }
            if (i == position) {
                return childCount - 1
            }
        }
        return i
    }
}
