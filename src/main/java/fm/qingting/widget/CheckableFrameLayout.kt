/*
 * FrameLayout that keeps its own checked flag for the Checkable interface and reports only real
 * state changes through the onCheck callback.
 */
package fm.qingting.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.Checkable
import android.widget.FrameLayout

class CheckableFrameLayout : FrameLayout,Checkable{
    private var _isChecked = false

    /**
     * Called with the new state only when it differs, so setChecked(true) twice fires once.
     */
    var onCheck:((Boolean)->Unit)? = null

    override fun isChecked(): Boolean {
        return _isChecked
    }

    override fun setChecked(checked: Boolean) {
        val change = _isChecked != checked
        _isChecked = checked
        if(change)
            onCheck?.invoke(checked)
    }

    /**
     * Goes through setChecked, so a toggle always changes the state and fires onCheck.
     */
    override fun toggle() {
        isChecked = !isChecked
    }

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

}
