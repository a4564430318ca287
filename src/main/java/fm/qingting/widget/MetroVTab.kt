/*
 * Vertical D-pad tab strip: a ScrollView holding one vertical LinearLayout whose children are tab
 * views bound by TabHolders. setDataHolder fills datalist, holders and the container in parallel,
 * so index i means the same tab in all three. Clicks, select and the up/down keys clamp a new
 * index with getValidPosition, unselect the old tab and select the new one through onSelect, which
 * rebinds it, scrolls to it and calls onItemSelect. The strip itself keeps focus; item views are
 * made unfocusable.
 */
package fm.qingting.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView

import fm.qingting.base.R

class MetroVTab : ScrollView, View.OnKeyListener {

    /**
     * The strip is focusable and is its own key listener, so D-pad events reach onKey; the
     * container fills the width and grows with its children. The other constructors repeat this
     * setup.
     */
    constructor(context: Context?) : super(context){
        isSmoothScrollingEnabled = true
        isVerticalScrollBarEnabled = false
        isFocusable = true
        isFocusableInTouchMode = true
        setOnKeyListener(this)
        container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        val flp  = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.gravity = Gravity.CENTER
        addView(container,flp)
    }
    public constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        isSmoothScrollingEnabled = true
        isVerticalScrollBarEnabled = false
        isFocusable = true
        isFocusableInTouchMode = true
        setOnKeyListener(this)

        container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        val flp  = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.gravity = Gravity.CENTER
        addView(container,flp)
    }
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)  : super(
        context,
        attrs,
        defStyleAttr
    ) {
        isSmoothScrollingEnabled = true
        isVerticalScrollBarEnabled = false
        isFocusable = true
        isFocusableInTouchMode = true
        setOnKeyListener(this)

        container = LinearLayout(context)
        container.orientation = LinearLayout.VERTICAL
        val flp  = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.gravity = Gravity.CENTER
        addView(container,flp)
    }

    val container : LinearLayout
    private val datalist = mutableListOf<Any?>()
    private val holders = mutableListOf<TabHolder<Any?>>()
    /**
     * Selected tab index; every move clamps it to the children present.
     */
    var currentPosition = 0
    var itemHeight = 0

    /**
     * Clears the three parallel lists and the container, then for each item creates a holder,
     * takes the child at that index or else inflates one through the holder, and binds the data.
     * Only views without a parent are appended via addItem, which tags the index and wires the
     * click.
     */
    fun <T> setDataHolder(datalist : List<T>, creator :() -> TabHolder<T>){
        this.datalist.clear()
        holders.clear()
        container.removeAllViews()
        val inflater = LayoutInflater.from(context)
        var i = 0
        for (data in datalist) {
            this.datalist.add(data)
            // Unchecked cast so holders of any T share one list; each holder only ever receives
            // items from this datalist.
            val holder = creator() as TabHolder<Any?>
            holders.add(holder)
            val v = getItemView(i) ?:
            holder.createView(inflater)
            holder.setData(this,v,i, data)
            if(v.parent == null) {
                addItem(i , v)
            }

            i++
        }
    }

    var onFocusChange : ((gainFocus: Boolean, direction: Int) -> Unit)? = null


    /**
     * Rebinds the selected tab so its holder can redraw it for the new focus state.
     */
    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
        notifyChange(currentPosition)
        onFocusChange?.invoke(gainFocus, direction)
    }

    fun isSelected(position: Int) = (currentPosition == position && currentPosition >=0)


    /**
     * Scroll target example: with a viewport height of 600, a tab top of 900 and a measuredHeight
     * of 100, the target is 900 - (300 - 50) = 650, which puts the tab at 250..350 on screen.
     * onItemSelect receives the clamped index.
     */
    private fun onSelect(position: Int, isSelect: Boolean){
        getValidPosition(position)?.let {
            notifyChange(it)
            val v = container.getChildAt(it)
            if(isSelect){
                // keep the selected item vertically centred
                smoothScrollTo(0, v.top - (height /2 - v.measuredHeight/2))
            }
            onItemSelect?.invoke(v, it, isSelect)
        }

    }

    var onItemSelect : ((View, Int, Boolean) -> Unit)? = null

    /**
     * Handles every key except D-pad up and down; its result is what onKey returns.
     */
    var onProcessKey : ((View, Int, KeyEvent?) -> Boolean)? = null


    /**
     * Clamps into 0..childCount-1, or returns null when there are no tabs: with 5 tabs, -3 gives 0
     * and 7 gives 4.
     */
    fun getValidPosition(position: Int) : Int?{
        val size = container.childCount
        if(size == 0){
            return null
        }
        val p = if(position>=0) position else 0
        return if(p >= size -1 ) size -1 else p
    }


    /**
     * Skipped when the data entry is missing or null, because getOrNull treats both cases alike.
     */
    fun notifyChange(position: Int){
        getValidPosition(position)?.let {
            val v = container.getChildAt(it)
            datalist.getOrNull(it)?.let { d ->
                holders.getOrNull(it)?.setData(this,v,it,d)
            }
        }
    }

    /**
     * Always runs the selecting half, so re-selecting the current tab still scrolls and fires
     * onItemSelect with true; clicks and keys do nothing for an unchanged index.
     */
    fun select(position: Int){
        val oldPosition = currentPosition
        getValidPosition(position)?.let {
            currentPosition = it
            if(oldPosition != currentPosition){
                onSelect(oldPosition, false)
            }
        }
        onSelect(position, true)
    }
    /**
     * Uses the index tag that addItem set; views without the tag are ignored.
     */
    fun select(v: View){
        if(v.getTag(R.id.item_position) != null ){
            val position = v.getTag(R.id.item_position) as Int
            val v = container.getChildAt(position)
            select(position)
        }
    }

    /**
     * addView appends at the end, so the tagged index matches the child index only when items are
     * added in order, as setDataHolder does.
     */
    fun addItem(position: Int, itemView: View){
        itemView?.setTag(R.id.item_position, position)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        container.addView(itemView,params)
        // Unfocusable items keep focus on the strip, so keys still arrive at onKey.
        itemView.isFocusable = false
        itemView.setOnClickListener(View.OnClickListener {
            val oldPosition = currentPosition
            getValidPosition(position)?.let {
                currentPosition = it
                if(oldPosition != currentPosition){
                    onSelect(oldPosition, false)
                    onSelect(currentPosition, true)
                }
            }

        })

    }


    fun getItemView(position: Int) : View?{
        if(position < 0 || position > container.childCount -1 ){
            return null
        }
        return container.getChildAt(position)
    }

    fun getSelectedItemView() : View?{
        return getItemView(currentPosition)
    }

    /**
     * The cast to T is unchecked, so a wrong T fails at the caller rather than here.
     */
    fun  <T> getItem(position: Int) : T? {
        return datalist.getOrNull(position) as? T
    }

    /**
     * Up events return false, so each press acts on its down event. Up and down are consumed even
     * at either end: at index 0, up clamps back to 0, nothing changes and true is returned, which
     * keeps focus in the strip.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if(event != null && event.action == KeyEvent.ACTION_UP){
            return false
        }
        when(keyCode){
            KeyEvent.KEYCODE_DPAD_UP -> {
                val oldPosition = currentPosition
                currentPosition --
                getValidPosition(currentPosition)?.let {
                    currentPosition = it
                    if(oldPosition != currentPosition){
                        onSelect(oldPosition, false)
                        onSelect(currentPosition, true)
                    }
                    return true
                }
                return true
            }
            KeyEvent.KEYCODE_DPAD_DOWN -> {
                val oldPosition = currentPosition
                currentPosition ++
                getValidPosition(currentPosition)?.let {
                    currentPosition = it
                    if(oldPosition != currentPosition){
                        onSelect(oldPosition, false)
                        onSelect(currentPosition, true)
                    }
                    return true
                }
                return true
            }
            else -> {
                return onProcessKey?.invoke(this, keyCode, event) ?: false
            }
        }
    }

}
