/*
 * Supplies data-binding adapters and Kotlin extensions that push values into views. They cover
 * LiveData-to-variable binding, page-status visibility, payment-method panels, recommendation
 * cards and Glide image loading. Every image URL passes through prepareHttpUrl first, whether it
 * comes from the imageUrl adapter or from BindableExt in code. The four status adapters each match
 * different PageStatus values, so at most one of the views bound to them is visible.
 */
package fm.qingting.util

import android.annotation.SuppressLint
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer
import android.databinding.BindingAdapter
import android.databinding.ViewDataBinding
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.support.annotation.ColorRes
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import fm.qingting.app.R
import fm.qingting.base.PageStatus
import fm.qingting.bean.PaymentAccountBean
import fm.qingting.bean.RecpageTypeItemData
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.widget.MetroItemView
import fm.qingting.widget.PayMethodView

/**
 * 监听LiveData改变，设置相关的变量值
 */
fun <T> ViewDataBinding.bindVarible(owner: LifecycleOwner, brId: Int, observableData: LiveData<T>) {
    // Fires on each change while the owner is at least started, and reads the current value.
    // setVariable ignores a brId that the layout does not declare.
    observableData.observe(owner, Observer {
        setVariable(brId, observableData.value)
    })
}

/**
 * 焦点状态的监听
 */
@BindingAdapter("focusChange")
fun View.onFocusChange(handler: (View, Boolean) -> Unit) {
    // The lambda is SAM-converted, so a new listener replaces any earlier one.
    onFocusChangeListener = View.OnFocusChangeListener(handler)
}

/**
 * 设置卡片布局数据
 */
@BindingAdapter("cardItemData")
fun MetroItemView.cardItemData(data: RecpageTypeItemData?) {
    // A null item returns without touching the view, so the view keeps its previous visibility and
    // content.
    data?.let {
        visibility = View.VISIBLE
        BindableExt.loadCover(ivCover, it.imgUrl)
        tvLabel.text = it.title
        tvLabel.visibleOrGone = true

        //显示会员标记
        it.vip.let { vip ->
            if (!TextUtils.isEmpty(vip)) {
                tvTag.text = vip
                tvTag.visibility = View.VISIBLE
            } else {
                // Reached for a null or empty vip, which frees the tag's space.
                tvTag.visibility = View.GONE
            }
        }

        //设置点击事件
        setOnClickListener {
            // A missing or non-numeric link content yields a null id: "12a" gives null, while "12"
            // gives 12.
            AlbumActivity.start(context, data.link?.content?.toIntOrNull())

        }
    }

}

/**
 * 设置支付方式布局内容
 */
@BindingAdapter(value = ["payMethod", "account", "price"], requireAll = false)
@SuppressLint("SetTextI18n")
fun PayMethodView.payMethod(method: String?, account: PaymentAccountBean?, price: Float? = 0f) {
    // A null method is stored as QTCOIN, and the branches compare the raw argument, so null also
    // reaches the default panel.
    paymentMethod = method ?: PayMethodView.QTCOIN
    // Both panels start hidden, so only the chosen branch's panel ends up visible.
    llDefault.visibility = View.GONE
    llThirdpart.visibility = View.GONE
    if (method == PayMethodView.WECHAT) {
        llThirdpart.visibility = View.VISIBLE
        ivType.setImageResource(R.drawable.sel_ic_payment_wechat)
        setBackgroundResource(R.drawable.sel_bg_item_green)
        tvType.text = "微信支付"
    } else if (method == PayMethodView.ALIPAY) {
        llThirdpart.visibility = View.VISIBLE
        ivType.setImageResource(R.drawable.sel_ic_payment_alipay)
        setBackgroundResource(R.drawable.sel_bg_item_blue)
        tvType.text = "支付宝支付"
    } else {
        llDefault.visibility = View.VISIBLE
        tvConfirm.text = "立即购买"
        setBackgroundResource(R.drawable.sel_bg_item_red)
        // A missing account shows a balance of 0.
        tvBalance.text = "${account?.balance ?: 0}蜻蜓币"
    }
}
/**
 * 设置支付方式布局内容
 */
@BindingAdapter(value = ["payMethod", "balance", "price"], requireAll = false)
@SuppressLint("SetTextI18n")
fun PayMethodView.payMethod(method: String?, balance: Float = 0f, price: Float = 0f) {
    // Used when the layout binds balance as a Float rather than an account object.
    paymentMethod = method ?: PayMethodView.QTCOIN
    llDefault.visibility = View.GONE
    llThirdpart.visibility = View.GONE
    if (method == PayMethodView.WECHAT) {
        llThirdpart.visibility = View.VISIBLE
        ivType.setImageResource(R.drawable.sel_ic_payment_wechat)
        setBackgroundResource(R.drawable.sel_bg_item_green)
        tvType.text = "微信支付"
    } else if (method == PayMethodView.ALIPAY) {
        llThirdpart.visibility = View.VISIBLE
        ivType.setImageResource(R.drawable.sel_ic_payment_alipay)
        setBackgroundResource(R.drawable.sel_bg_item_blue)
        tvType.text = "支付宝支付"
    } else {
        llDefault.visibility = View.VISIBLE
        tvConfirm.text = "立即购买"
        setBackgroundResource(R.drawable.sel_bg_item_red)
        tvBalance.text = "${balance}蜻蜓币"
        //余额不足
        if (balance < price) {
            tvConfirm.text = context.getString(R.string.tx_album_payment_no_balance)
        } else {
            tvConfirm.text = context.getString(R.string.tx_album_payment_confirm)
        }
    }
}

/**
 * 加载状态中
 */
@BindingAdapter("loadingStatus")
fun View.loadingStatus(status: PageStatus?) {
    // Shown only for Loading. The iv_loading child's background animation starts whenever the
    // adapter runs and that background exists.
    visibleOrGone = status == PageStatus.Loading
    val loadingBackground = findViewById<ImageView>(fm.qingting.tvradio.R.id.iv_loading)?.background
    (loadingBackground as AnimationDrawable?)?.let {
        it.start()
    }
}

/**
 * 显示空数据状态
 */
@BindingAdapter("emptyStatus")
fun View.emptyStatus(status: PageStatus?) {
    visibleOrGone = status == PageStatus.EmptyData
}

/**
 * 显示错误状态
 */
@BindingAdapter("errorStatus")
fun View.errorStatus(status: PageStatus?) {
    // Error and Fail share one error view.
    visibleOrGone = status == PageStatus.Error || status == PageStatus.Fail
}

/**
 * 网络请求成功内容状态
 */
@BindingAdapter("contentStatus")
fun View.contentStatus(status: PageStatus?) {
    visibleOrGone = status == PageStatus.Content
}

/**
 * 图片染色
 */
@BindingAdapter("imgColor")
fun ImageView.imgColor(@ColorRes color: Int) {
    setColorFilter(color)
}

/**
 * HTML文本设置
 */
@BindingAdapter("htmlText")
fun TextView.setHtml(html: String?) {
    // A null html value is passed to Html.fromHtml as an empty string.
    text = Html.fromHtml(html ?: "")
}

/**
 * 显示或隐藏View设置VISIBLE或GONE的扩展属性
 */
@set:BindingAdapter("visibleOrGone")
var View.visibleOrGone: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // GONE takes the view out of the layout, unlike INVISIBLE in visible below.
        visibility = if (value) View.VISIBLE else View.GONE
    }

/**
 * 显示或隐藏View设置VISIBLE或INVISIBLE的扩展属性
 */
@set:BindingAdapter("visible")
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        // INVISIBLE keeps the view's space in the layout.
        visibility = if (value) View.VISIBLE else View.INVISIBLE
    }

/**
 * The same two settings as functions, for callers that write view.setVisibleOrGone(b) or
 * view.setVisible(b).
 */
@JvmName("visibleOrGoneOf")
fun View.setVisibleOrGone(value: Boolean) {
    // JvmName avoids a JVM signature clash with the visibleOrGone property setter, which compiles
    // to the same static setVisibleOrGone(View, boolean).
    visibleOrGone = value
}

/**
 * Renamed for the same clash with the visible property setter.
 */
@JvmName("visibleOf")
fun View.setVisible(value: Boolean) {
    visible = value
}

/**
 * ImageView显示URL图片
 */
@BindingAdapter(value = ["imageUrl", "placeholder", "error"], requireAll = false)
fun ImageView.setUrl(url: String?, placeholder: Drawable?, error: Drawable?) {
    // With requireAll false, the adapter runs for any subset of the three attributes. Absent
    // drawables arrive as null and are skipped, leaving Glide's defaults.
    Glide.with(context).load(prepareHttpUrl(url)).crossFade().apply {
        placeholder?.let { placeholder(it) }
        error?.let { error(it) }
    }.into(this)
}


/**
 * 将http转为https
 */
fun prepareHttpUrl(url: String?): String? {
    return url?.replace("http://", "https://", true)
}

/**
 * 代码中加载图片（同setUrl，经prepareHttpUrl）；ImageView为空时不加载
 */
object BindableExt {
    /**
     * 封面：居中裁剪，淡入
     */
    fun loadCover(iv: ImageView?, url: String?) {
        // A null view returns before any Glide request.
        iv ?: return
        Glide.with(iv.context).load(prepareHttpUrl(url)).crossFade().centerCrop().into(iv)
    }

    fun loadImage(iv: ImageView?, url: String?) {
        iv ?: return
        // Uses the same URL rewrite as loadCover, but without crossfade or cropping.
        Glide.with(iv.context).load(prepareHttpUrl(url)).into(iv)
    }
}
