/*
 * Builds a card-style item from a fixed layout holding a cover image and three text views, then
 * calls initAnim. The attribute constructor reads MetroItemView styleable values in order: an
 * optional extra layout, the cover drawable and size, focusability, label and description
 * visibility, text sizes, and then texts. Focus changes go to the onFocusChange callback before
 * the base class handles them.
 */
package fm.qingting.widget

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import fm.qingting.base.R

class MetroItemView : RelativeLayout, IMetroView {
    /**
     * These are assigned in every constructor from item_view_metro, so any new constructor must
     * inflate that layout before reading them.
     */
    val ivCover: ImageView
    val tvLabel: TextView
    val tvDesc: TextView
    val tvTag: TextView

    /**
     * Receives the new focus state from onFocusChanged; when null, nothing is notified.
     */
    override var onFocusChange: ((Boolean) -> Unit)? = null

    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.item_view_metro, this, true)

        ivCover = findViewById(R.id.iv_cover)
        tvLabel = findViewById(R.id.tv_label)
        tvDesc = findViewById(R.id.tv_desc)
        tvTag = findViewById(R.id.tv_tag)

        initAnim(this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.item_view_metro, this, true)

        ivCover = findViewById(R.id.iv_cover)
        tvLabel = findViewById(R.id.tv_label)
        tvDesc = findViewById(R.id.tv_desc)
        tvTag = findViewById(R.id.tv_tag)

        initAnim(this)

        // The TypedArray is recycled at the end of this block, so every attribute must be read
        // before recycle().
        context.obtainStyledAttributes(attrs, R.styleable.MetroItemView, defStyleAttr, 0).apply {
            // -1 means no layout was given; a real id is inflated after the item_view_metro
            // children.
            val layout = getResourceId(R.styleable.MetroItemView_miv_layout, -1)
            if (layout != -1) {
                // with a root given, inflate already attaches the layout to this view
                inflate(context, layout, this@MetroItemView)
            }

            getDrawable(R.styleable.MetroItemView_miv_cover)?.also {
                ivCover.setImageDrawable(it)
            }

            // -1 means not set, which setCoverWidth and setCoverHeight ignore, so the inflated
            // cover size is kept.
            val width_ = getDimensionPixelSize(R.styleable.MetroItemView_miv_cover_with, -1)
            val height_ = getDimensionPixelSize(R.styleable.MetroItemView_miv_cover_height, -1)
            setCoverWidth(width_)
            setCoverHeight(height_)

            // The view is focusable by default; with miv_focus false it also drops its focus
            // listener.
            val focus_ = getBoolean(R.styleable.MetroItemView_miv_focus, true)
            isFocusable = focus_
            if (!focus_) {
                onFocusChangeListener = null
            }

            tvLabel.visibility = if (getBoolean(R.styleable.MetroItemView_miv_label_visible, false)) VISIBLE else GONE
            tvDesc.visibility = if (getBoolean(R.styleable.MetroItemView_miv_desc_visible, false)) VISIBLE else GONE

            // getDimension returns pixels, so the sizes are applied in pixel units.
            val label_size = getDimension(R.styleable.MetroItemView_miv_label_size, -1f)
            val desc_size = getDimension(R.styleable.MetroItemView_miv_desc_size, -1f)
            // -1f means the attribute is absent, so that text view keeps its inflated size.
            if (label_size != -1f) tvLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, label_size)
            if (desc_size != -1f) tvDesc.setTextSize(TypedValue.COMPLEX_UNIT_PX, desc_size)

            getText(R.styleable.MetroItemView_miv_label)?.also {
                if (!TextUtils.isEmpty(it)) {
                    tvLabel.text = it
                }
            }

            getText(R.styleable.MetroItemView_miv_desc)?.also {
                if (!TextUtils.isEmpty(it)) {
                    tvDesc.text = it
                }
            }

            // The tag's text sets its visibility: non-empty text shows it and empty text hides it.
            // Without a miv_tag attribute, its visibility stays as inflated.
            getText(R.styleable.MetroItemView_miv_tag)?.also {
                if (!TextUtils.isEmpty(it)) {
                    tvTag.text = it
                    tvTag.visibility = VISIBLE
                } else {
                    tvTag.visibility = GONE
                }
            }

            recycle()
        }
    }

    /**
     * Changes the cover's current layout params in place, so -1 leaves the width unchanged and 120
     * sets it to 120.
     */
    fun setCoverWidth(w: Int) {
        val layoutParams = ivCover.layoutParams
        if (w != -1) {
            layoutParams.width = w
        }
    }

    fun setCoverHeight(h: Int) {
        val layoutParams = ivCover.layoutParams
        if (h != -1) {
            layoutParams.height = h
        }
    }

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return super.onTouchEvent(event)
    }

    /**
     * The callback runs before super, so it sees the new state first.
     */
    override fun onFocusChanged(gainFocus: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        onFocusChange?.invoke(gainFocus)
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
