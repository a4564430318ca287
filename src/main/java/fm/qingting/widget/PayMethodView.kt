/*
 * Payment-method row that inflates its layout into itself and keeps references to the default
 * (balance) and third-party sections, the icon, the type label and the confirm label. Focus drives
 * its look: while the row has focus, the confirm label shows in place of the type label.
 * paymentMethod holds one of the companion's string keys and defaults to QTCOIN.
 */
package fm.qingting.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import fm.qingting.app.R

import kotlin.jvm.JvmField

class PayMethodView : RelativeLayout {

    companion object {
        @JvmField
        var WECHAT = "wechat"
        @JvmField
        var ALIPAY = "alipay"
        @JvmField
        var QTCOIN = "qtcoin"
    }

    val llDefault: LinearLayout
    val tvBalance: TextView
    val llThirdpart: LinearLayout
    val ivType: ImageView
    val tvType: TextView
    val tvConfirm: TextView

    var paymentMethod = QTCOIN

    constructor(context: Context?) : super(context) {
        // attachToRoot is true, so the layout's views become children of this view, and the
        // lookups below search them. tv_balance is taken from a different R class than the other
        // ids.
        LayoutInflater.from(context).inflate(R.layout.widget_item_pay_method_view, this, true)
        llDefault = findViewById(R.id.ll_default)
        tvBalance = findViewById(fm.qingting.tvradio.R.id.tv_balance)
        llThirdpart = findViewById(R.id.ll_thirdpart)
        ivType = findViewById(R.id.iv_type)
        tvType = findViewById(R.id.tv_type)
        tvConfirm = findViewById(R.id.tv_confirm)
        // Swaps the two labels on every focus change: when focused, tvConfirm shows and tvType is
        // removed from layout; when unfocused, the reverse.
        this.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                tvConfirm.visibility = if (hasFocus) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvType.visibility = if (hasFocus) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
    }

    /**
     * Same setup as the one-argument constructor.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.widget_item_pay_method_view, this, true)
        llDefault = findViewById(R.id.ll_default)
        tvBalance = findViewById(fm.qingting.tvradio.R.id.tv_balance)
        llThirdpart = findViewById(R.id.ll_thirdpart)
        ivType = findViewById(R.id.iv_type)
        tvType = findViewById(R.id.tv_type)
        tvConfirm = findViewById(R.id.tv_confirm)
        this.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                tvConfirm.visibility = if (hasFocus) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvType.visibility = if (hasFocus) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(context).inflate(R.layout.widget_item_pay_method_view, this, true)
        llDefault = findViewById(R.id.ll_default)
        tvBalance = findViewById(fm.qingting.tvradio.R.id.tv_balance)
        llThirdpart = findViewById(R.id.ll_thirdpart)
        ivType = findViewById(R.id.iv_type)
        tvType = findViewById(R.id.tv_type)
        tvConfirm = findViewById(R.id.tv_confirm)
        this.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                tvConfirm.visibility = if (hasFocus) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                tvType.visibility = if (hasFocus) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        })
    }

    override fun onFocusChanged(
        gainFocus: Boolean,
        direction: Int,
        previouslyFocusedRect: Rect?
    ) {
        // The super call must stay, because View's own onFocusChanged is what notifies the
        // listener registered in the constructors.
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect)
    }
}
