/*
 * TextView whose focus check is driven by active, not real focus.
 */
package fm.qingting.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 跑马灯 控件
 */
class MarqueeTextView : TextView{
    var active = false
    /**
     * TextView behavior that depends on focus, such as marquee scrolling, follows this flag.
     * Callers turn it on or off by setting active.
     */
    override fun isFocused(): Boolean {
        return active
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
