package fm.qingting.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/**
 * The vertical scroll view at the root of the home page.
 */
class VScrollView : ScrollView {
    /**
     * Adds nothing to ScrollView; the three constructors let it be built in code or from layout
     * XML, with or without a style.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
