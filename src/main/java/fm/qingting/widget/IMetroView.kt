/*
 * Focus effects shared by the Metro-style views. initAnim makes a view focusable and animates it
 * on focus: it grows to 1.15x, rises by R.dimen.x10 and is brought to front. bringToFront asks the
 * parent's bringChildToFront, which MetroFrameLayout routes to MetroHelper. The parent then draws
 * the focused child last without reordering children. updatePadding adds room around a group so
 * the grown child is not cut off.
 */
package fm.qingting.widget

import android.support.v4.view.ViewCompat
import android.view.View
import android.view.ViewGroup
import fm.qingting.base.R
import fm.qingting.util.Trace

interface IMetroView {
    companion object {
        val TAG = IMetroView::class.java.simpleName
    }

    var onFocusChange: ((Boolean) -> Unit)?

    fun initAnim(view:View) {
        view.getContext()
        view.isFocusable = true
        Trace.d(TAG, "initView:")
        // Replaces any focus listener already set on the view. On focus loss it returns to scale
        // 1.0 and elevation 0.
        view.setOnFocusChangeListener { v, hasFocus ->
            val scale = if (hasFocus) 1.15f else 1.0f
            if (hasFocus) {
                view.bringToFront()
            }
            val z = if (hasFocus) view.context.resources.getDimension(R.dimen.x10) else 0f
            ViewCompat.animate(v).scaleX(scale).scaleY(scale).translationZ(z).setDuration(200).start()
        }
    }

    /**
     * Pads all four sides by R.dimen.x10. A fixed width grows by twice that, so the content keeps
     * its size: 200px with a pad of 10 becomes 220. WRAP_CONTENT and MATCH_PARENT are negative and
     * stay unchanged.
     */
    fun updatePadding(view:View) {
        if (view is ViewGroup) {
            val vg = view
            val context = vg.getContext()
            val padSize = context.resources.getDimension(R.dimen.x10).toInt()
            view.setPadding(padSize, padSize, padSize, padSize)
            var lp = vg.layoutParams
            if (lp == null) {
                lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
            if (lp.width >= 0) lp.width += padSize * 2
            vg.layoutParams = lp
        }
    }
}
