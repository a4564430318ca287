/*
 * A LinearLayout that reports focus: each constructor calls initAnim, inflation ends with
 * updatePadding, and focus changes reach onFocusChange before the base class.
 */
package fm.qingting.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.LinearLayout

open class MetroLinearView : LinearLayout, IMetroView {

    override var onFocusChange: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initAnim(this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAnim(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAnim(this)
    }

    /**
     * This runs after the XML children are added, so updatePadding sees the fully inflated view.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        updatePadding(this)
    }

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        onFocusChange?.invoke(gainFocus)
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
