/*
 * Runs a cashier screen for buying an album, or a bundle of its programs, with the in-app coin
 * balance or a WeChat QR payment. onCreate reads the album and an optional program bundle from the
 * launch intent, stores the album in paymentVM and requests a price page. It then reacts to
 * paymentVM LiveData. pricePage decides whether the default row tops up coins or places a mixed
 * order, order starts the payment, and payResult and tradeDetail report the outcome. Picking a
 * ticket in PaymentTicketFragment calls back useTicket, which requests the price page again.
 */
package fm.qingting.ui.payment

import android.annotation.SuppressLint
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import fm.qingting.analyst.ModPayment
import fm.qingting.analyst.ModPurchase
import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityAlbumPaymentBinding
import fm.qingting.app.getTAG
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.PaymentProgramBean
import fm.qingting.bean.PaymentTicketBean
import fm.qingting.bean.PaymentTradeState
import fm.qingting.util.BindableExt
import fm.qingting.util.Fmt
import fm.qingting.util.Trace
import fm.qingting.util.setVisibleOrGone
import fm.qingting.util.showToast
import fm.qingting.viewmodel.AlbumViewModel
import fm.qingting.viewmodel.PaymentVendor
import fm.qingting.widget.MetroItemView

import kotlin.properties.Delegates

/**
 * Implements the fragment listener so the ticket picker can hand the chosen ticket back through
 * useTicket.
 */
class PaymentAlbumActivity : BasePaymentActivity(), PaymentTicketFragment.OnFragmentInteractionListener {
    companion object {
        /**
         * Does nothing when ctx or album is null. The album is stored under the
         * getTAG(AlbumBean::class) key, which is the key onCreate reads back.
         */
        fun start(ctx: Context?, album: AlbumBean?) {
            ctx ?: return
            album?.let {
                val intent = Intent(ctx, PaymentAlbumActivity::class.java)
                intent.putExtra(getTAG(AlbumBean::class), album)
                ctx?.startActivity(intent)
            }
        }

        /**
         * Also passes a program bundle. When present, onCreate shows its program count and price
         * and sends its programs to getPricePage and makeOrder.
         */
        fun start(ctx: Context?, album: AlbumBean?, itemBean: PaymentProgramBean) {
            ctx ?: return
            album?.let {
                val intent = Intent(ctx, PaymentAlbumActivity::class.java)
                intent.putExtra(getTAG(AlbumBean::class), album)
                intent.putExtra(getTAG(PaymentProgramBean::class), itemBean)
                ctx?.startActivity(intent)
            }
        }

        val TAG = PaymentAlbumActivity::class.java.simpleName
        lateinit var colors: IntArray
    }

    /**
     * onCreate replaces this default with the album id appended, e.g. id 123 gives
     * "EnterCashier_123".
     */
    override var pageName: String = "EnterCashier"

    /**
     * When null, getPricePage and makeOrder receive an empty program list.
     */
    var programItem: PaymentProgramBean? = null

    /**
     * Reading this before onCreate assigns it throws. Calling finish() inside onCreate skips
     * onStart, so albumVM.get is never reached with the value unset.
     */
    var albumId by Delegates.notNull<Int>()

    /**
     * Created on first use and scoped to this activity through ViewModelProviders.
     */
    val albumVM by lazy {
        ViewModelProviders.of(this).get(AlbumViewModel::class.java)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null for a missing or wrongly typed extra instead of throwing.
        val album = intent.getSerializableExtra(getTAG(AlbumBean::class)) as? AlbumBean

        programItem = intent.getSerializableExtra(getTAG(PaymentProgramBean::class)) as? PaymentProgramBean

        // A missing album or album id closes the screen before the layout is inflated. albumBean
        // and albumId are assigned only after both checks pass.
        if (album == null) {
            finish()
            return
        }

        val id = album.id
        if (id == null) {
            finish()
            return
        }
        albumBean = album
        albumId = id
        pageName = "EnterCashier_$albumId"

        // Analytics events later read the album back from paymentVM.album.value at click or result
        // time.
        paymentVM.album.value = album

        val binding = DataBindingUtil
                .setContentView<ActivityAlbumPaymentBinding>(this, R.layout.activity_album_payment)
        binding.albumVM = albumVM
        binding.paymentVM = paymentVM
        binding.userVM = userVM
        // Needed so LiveData-backed expressions in the layout refresh with this activity's
        // lifecycle.
        binding.lifecycleOwner = this

        // Placeholder text that stays until a price page arrives with at least one ticket.
        findViewById<TextView>(R.id.tv_ticket_name).text = getString(R.string.tx_album_payment_no_tickets)
        findViewById<TextView>(R.id.tv_ticket_discount).text = ""

        binding.album = albumBean
        BindableExt.loadCover(findViewById<MetroItemView>(R.id.miv_album).ivCover, albumBean.thumbs?.thumb_800)
        findViewById<TextView>(R.id.tv_title).text = albumBean.title

        // First price request, sent with no use codes. If the album has no purchase id, no price
        // page is requested, so balance, price and the default row's click action are never set.
        albumBean.purchase?.id?.let {
            val useCodes = mutableListOf<String>()
            paymentVM.getPricePage(it, programItem?.programs ?: emptyList(), useCodes)
        }

        findViewById<TextView>(R.id.tv_latest).setVisibleOrGone(programItem != null)
        if (programItem != null) {
            // Shows "共N期" with the program count, falling back to 1 when the bundle's program list
            // is null.
            findViewById<TextView>(R.id.tv_latest).text = "共${programItem?.programs?.size ?: 1}期"
            findViewById<TextView>(R.id.tv_price).text = Fmt.qtCoin(programItem?.price)
        }

        paymentVM.tickets.observe(this, android.arch.lifecycle.Observer {
            binding.tickets = it
        })

        // Each successful price page rewrites the labels and replaces the default row's click
        // listener, so the newest page decides between top-up and ordering.
        paymentVM.pricePage.observe(this, android.arch.lifecycle.Observer { pricePage ->
            val ok = (pricePage?.isOk ?: false)
            if (!ok) {
                return@Observer
            }
            val data = pricePage?.data ?: return@Observer
            val itemId = albumBean.purchase?.id
            // A missing account counts as a zero balance, so any positive price leads to the
            // top-up branch.
            val balance = data.account?.balance ?: 0.0f
            val origin_price = data.origin_price // 原现价
            val price = data.price // 折后现价

            findViewById<TextView>(R.id.tv_balance).text = Fmt.qtCoin(balance) + "蜻蜓币"
            findViewById<TextView>(R.id.tv_price0).text = "￥" + Fmt.qtCoin(origin_price)
            findViewById<TextView>(R.id.tv_price).text = Fmt.qtCoin(price)
            val confirmText = findViewById<LinearLayout>(R.id.ll_method_default)
                    .findViewWithTag<TextView>("tag_confirm")


            // Example: balance 30 and price 50 takes this branch. The click then opens a top-up
            // for abs(30 - 50) = 20.
            if (balance < price) {
                confirmText.text = getString(R.string.tx_album_payment_no_balance)
                findViewById<LinearLayout>(R.id.ll_method_default).setOnClickListener {
                    // These values are read from paymentVM when the row is clicked, not when the
                    // observer ran.
                    val curAlbum = paymentVM.album.value
                    val pricePage = paymentVM.pricePage.value?.data

                    val purchase = ModPurchase()
                    purchase.count = programItem?.programs?.size?.toString()
                    purchase.price = pricePage?.origin_price
                    purchase.rmb = pricePage?.price
                    // The coupon id comes from the first ticket in the list, whether or not it is
                    // selected.
                    purchase.couponId = pricePage?.tickets?.firstOrNull()?.use_code
                    purchase.itemid = curAlbum?.purchase?.id
                    purchase.itemtype = curAlbum?.purchase?.itemType?.toString()
                    purchase.method = "aqtcoin"
                    purchase.result = "topup"
                    ModPayment(
                            "EnterCashier",
                            "PaymentRemaining",
                            paymentVM.album.value,
                            purchase).send()

                    QTCoinChargeActivity.start(this, Math.abs(balance - price))
                }
            } else {
                confirmText.text = getString(R.string.tx_album_payment_confirm)
                findViewById<LinearLayout>(R.id.ll_method_default).setOnClickListener {
                    ModPayment(
                            "EnterCashier",
                            "PaymentRemaining",
                            paymentVM.album.value).send()
                    // itemId was captured when this price page arrived. The order uses the mix
                    // vendor, which the order observer sends to makePayment.
                    itemId?.let {
                        val programs = programItem?.programs ?: emptyList()
                        paymentVM.makeOrder(itemId, programs, vendor = PaymentVendor.mix)
                    }
                }
            }
            // 优惠券
            when {
                (null == data?.tickets) || (data?.tickets?.size ?: -1) <= 0 -> Unit
                else -> {
                    // Reached only when the page lists at least one ticket. It resets the labels
                    // and opens the ticket picker on click.
                    findViewById<TextView>(R.id.tv_ticket_name).text = "选择优惠券"
                    findViewById<TextView>(R.id.tv_ticket_discount).text = ""
                    findViewById<LinearLayout>(R.id.ll_tickets).setOnClickListener {
                        PaymentTicketFragment
                                .newInstance()
                                .show(supportFragmentManager, getTAG(PaymentTicketFragment::class))
                    }
                    var hasSelectedTicket = false
                    // Every selected ticket overwrites the name, so the last selected one is
                    // shown. The discount shown is origin_price minus price, e.g. 100 and 80 give
                    // 20.
                    data?.tickets?.forEach { ticket ->
                        if (!ticket.selected) {
                            return@forEach
                        }
                        findViewById<TextView>(R.id.tv_ticket_name)
                                .text = ticket.coin_name ?: ticket.name
                        findViewById<TextView>(R.id.tv_ticket_discount)
                                .text = Html.fromHtml(getString(R.string.tx_album_payment_discount,
                                Fmt.qtCoin(Math.abs(origin_price - price))))
                        hasSelectedTicket = true
                    }
                    if (hasSelectedTicket) {
                        // Set only when a selected ticket is seen; nothing here sets it back to
                        // false.
                        flagTickets = true
                    }
                }
            }
        })


        // Orders that failed or came back without an id are ignored.
        paymentVM.order.observe(this, android.arch.lifecycle.Observer {
            val order = it ?: return@Observer
            if (!order.isOk) {
                return@Observer
            }
            val orderId = order.data?.id

            when {
                orderId == null -> Unit
            // wechat
                paymentVM.vendor == PaymentVendor.weixin_native -> {
                    // The WeChat native vendor gets a prepay call and a QR dialog. Every other
                    // vendor, such as mix from the default row, goes straight to makePayment.
                    paymentVM.prepay(orderId)
                    // QR
                    PaymentQrFragment
                            .newInstance()
                            .show(supportFragmentManager, PaymentQrFragment.TAG)
                }
                else -> paymentVM.makePayment(orderId = orderId)
            }
        })

        // Success needs a non-null result, isOk, and state "success". Anything else, including a
        // null result, is logged as failure and leaves the screen open.
        paymentVM.payResult.observe(this, android.arch.lifecycle.Observer {
            val result = it
            val state = (result?.data?.state)
            if (result != null && result.isOk && state == "success") {
                ModPayment(
                        "EnterCashier",
                        "PaymentRemaining",
                        paymentVM.album.value,
                        ModPurchase().also {
                            val curAlbum = paymentVM.album.value
                            val pricePage = paymentVM.pricePage.value?.data

                            it.count = programItem?.programs?.size?.toString()
                            it.price = pricePage?.origin_price
                            it.rmb = pricePage?.price
                            it.couponId = pricePage?.tickets?.firstOrNull()?.use_code
                            it.itemid = curAlbum?.purchase?.id
                            it.itemtype = curAlbum?.purchase?.itemType?.toString()
                            it.method = "aqtcoin"
                            it.result = "success"
                        }).send()
                showToast(this, "购买成功", Toast.LENGTH_SHORT)
                // Closes the cashier only after a successful payment.
                finish()
            } else {
                ModPayment(
                        "EnterCashier",
                        "PaymentRemaining",
                        paymentVM.album.value,
                        ModPurchase().also {
                            val curAlbum = paymentVM.album.value
                            val pricePage = paymentVM.pricePage.value?.data

                            it.count = programItem?.programs?.size?.toString()
                            it.price = pricePage?.origin_price
                            it.rmb = pricePage?.price
                            it.couponId = pricePage?.tickets?.firstOrNull()?.use_code
                            it.itemid = curAlbum?.purchase?.id
                            it.itemtype = curAlbum?.purchase?.itemType?.toString()
                            it.method = "aqtcoin"
                            it.result = "failure"
                        }).send()
                showToast(this, "购买失败", Toast.LENGTH_SHORT)
            }

        })
        // Trade states compare against PaymentTradeState names. wait, unknown states and failed
        // responses are ignored. success and cancel close the screen.
        paymentVM.tradeDetail.observe(this, android.arch.lifecycle.Observer {
            val result = it ?: return@Observer
            if (!result.isOk) {
                return@Observer
            }
            val state = (result.data?.state)
            Trace.d(javaClass.simpleName, "trade.status" + state)
            when {
                state == PaymentTradeState.wait.name -> Unit
                state == PaymentTradeState.success.name -> {
                    showToast(this, "购买成功", Toast.LENGTH_LONG)
                    finish()
                }
                state == PaymentTradeState.cancel.name -> {
                    showToast(this, "交易取消", Toast.LENGTH_SHORT)
                    finish()
                }
                else -> Unit
            }
        })

        // Focus changes swap labels. The default row only toggles its confirm label, while the
        // Alipay and WeChat rows also toggle their tag_default label the opposite way.
        findViewById<LinearLayout>(R.id.ll_method_default).setOnFocusChangeListener { v, hasFocus ->
            val confirmText = v.findViewWithTag<TextView>("tag_confirm")
            confirmText?.visibility = if (hasFocus) View.VISIBLE else View.GONE
        }

        findViewById<LinearLayout>(R.id.ll_method_alipay).setOnFocusChangeListener { v, hasFocus ->
            val confirmText = v.findViewWithTag<TextView>("tag_confirm")
            confirmText?.visibility = if (hasFocus) View.VISIBLE else View.GONE

            val defText = v.findViewWithTag<TextView>("tag_default")
            defText?.visibility = if (!hasFocus) View.VISIBLE else View.GONE
        }

        findViewById<LinearLayout>(R.id.ll_method_wechart).setOnFocusChangeListener { v, hasFocus ->
            val confirmText = v.findViewWithTag<TextView>("tag_confirm")
            confirmText?.visibility = if (hasFocus) View.VISIBLE else View.GONE

            val defText = v.findViewWithTag<TextView>("tag_default")
            defText?.visibility = if (!hasFocus) View.VISIBLE else View.GONE
        }

        // Orders with the weixin_native vendor, which the order observer turns into prepay plus
        // the QR dialog.
        findViewById<LinearLayout>(R.id.ll_method_wechart).setOnClickListener {
            ModPayment(
                    "EnterCashier",
                    "payment_weixin",
                    paymentVM.album.value).send()

            albumBean.purchase?.id?.let {
                // toList passes a copy of the program list rather than the bundle's own list.
                paymentVM.makeOrder(it, (programItem?.programs?.toList() ?: emptyList()),
                        vendor = PaymentVendor.weixin_native)
            }
        }
    }

    /**
     * Runs each time the screen becomes visible again, such as after returning from the top-up
     * screen. It reloads the album and the user's bind, account and VIP info.
     */
    override fun onStart() {
        super.onStart()

        albumVM.get(albumId)

        userVM.synUserBindInfo()
        userVM.synAccountInfo()
        userVM.synMainVipInfo()
    }

    /**
     * Assigned in onCreate only after the album and its id are known to be non-null.
     */
    lateinit var albumBean: AlbumBean
    var flagTickets = false

    /**
     * Requests a new price page with only this ticket's use code, or with none when use_code is
     * null, which matches the first request. The pricePage observer then redraws prices, labels
     * and click actions.
     */
    override fun useTicket(ticket: PaymentTicketBean) {
        albumBean.purchase?.id?.let {
            val useCodes = mutableListOf<String>()
            ticket.use_code?.let {
                useCodes.add(it)
            }
            paymentVM.getPricePage(it, programItem?.programs ?: emptyList(), useCodes)
        }
    }
}
