/*
 * Makes a view group focusable, and on focus scales it to 1.2 over 200 ms and brings it to front,
 * returning to normal size when focus leaves.
 */
package fm.qingting.widget

import android.view.ViewGroup

interface IMetroViewGroup {

    fun initAnim(view: ViewGroup) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true

        // viewgroup 的focus 改变要拦截，目前 group 的focus 都还是true
        view.setOnFocusChangeListener { v, hasFocus ->
            val scale = if (hasFocus) 1.2f else 1.0f
            if (hasFocus) view.bringToFront()
            v.animate().scaleX(scale).scaleY(scale).setDuration(200).start()
        }
    }

    companion object {
        val TAG = IMetroViewGroup::class.java.simpleName
    }
}
