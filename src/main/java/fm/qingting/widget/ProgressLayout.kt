/*
 * Container that shows at most one of four optional child views (content, progress, empty or
 * error) according to its State. The caller assigns the views. loading, empty, error and content
 * are shorthands for switchState, which also records the state read by the isX properties.
 */
package fm.qingting.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

class ProgressLayout : RelativeLayout {
    private var mState: State = State.CONTENT

    var emptyView: View? = null
    var errorView: View? = null
    var contentView: View? = null
    var progressView: View? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init()
    }

    fun getState(): State {
        return mState
    }

    private fun setState(state: State) {
        mState = state
    }

    val isProgress: Boolean
        get() = mState == State.PROGRESS
    val isContent: Boolean
        get() = mState == State.CONTENT
    val isEmpty: Boolean
        get() = mState == State.EMPTY
    val isError: Boolean
        get() = mState == State.ERROR


    /**
     * Runs before any view can be assigned, so it only records CONTENT and makes the layout
     * visible.
     */
    private fun init() {
        switchState(mState)
    }

    fun loading() {
        switchState(State.PROGRESS);
    }

    fun empty() {
        switchState(State.EMPTY);
    }


    fun error() {
        switchState(State.ERROR);
    }

    fun content() {
        switchState(State.CONTENT);
    }

    /**
     * Hides all four views first, then shows the one for the state; null views are skipped. A view
     * assigned later keeps its own visibility until the next call.
     */
    fun switchState(state: State) {
        mState = state

        // Shows the layout again even if a caller had hidden it.
        visibility = View.VISIBLE
        contentView?.visibility = View.GONE
        errorView?.visibility = View.GONE
        emptyView?.visibility = View.GONE
        progressView?.visibility = View.GONE

        when (state) {
            State.CONTENT -> contentView?.visibility = View.VISIBLE
            State.PROGRESS -> progressView?.visibility = View.VISIBLE
            State.EMPTY -> emptyView?.visibility = View.VISIBLE
            State.ERROR -> errorView?.visibility = View.VISIBLE
            else -> {}
        }
    }

    enum class State {
        CONTENT, PROGRESS, EMPTY, ERROR;
    }
}
