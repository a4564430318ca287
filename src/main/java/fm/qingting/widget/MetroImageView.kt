/*
 * An AppCompatImageView that runs initAnim on itself from every constructor. On each focus change
 * it passes the new focus state to the onFocusChange callback before the framework handles the
 * change.
 */
package fm.qingting.widget

import android.content.Context
import android.graphics.Rect
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

/**
 * An image tile that grows on focus, as the other metro views do.
 */
class MetroImageView : AppCompatImageView, IMetroView {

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

    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // The callback runs before super, so it sees the change before any OnFocusChangeListener
        // that the base View calls from super.onFocusChanged.
        onFocusChange?.invoke(gainFocus)
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
