/*
 * Holds the shared state for buying albums, single episodes and VIP items and for topping up
 * coins, and turns taps on buy and pay buttons into server requests. Each request method asks
 * QtRepository for an observable, runs it on the io scheduler, and delivers the result on the main
 * thread into a PayloadLiveData that screens observe; handleLifecycle is called with this view
 * model on every subscription. Setting album recomputes isPaid, and the purchase checks read both.
 * Ticket selections stored in pricePage by getPricePage are read later by makePayment and prepay,
 * so the price page must load first for ticket codes to be sent.
 */
package fm.qingting.viewmodel

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.Transformations
import android.content.Context
import android.support.v4.app.FragmentActivity
import android.text.TextUtils
import android.view.View
import fm.qingting.analyst.ModPayment
import fm.qingting.analyst.ModPurchase
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.base.BaseViewModel
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.bean.PaymentAccountBean
import fm.qingting.bean.PaymentChargeDetailBean
import fm.qingting.bean.PaymentOrderBean
import fm.qingting.bean.PaymentPrePayResult
import fm.qingting.bean.PaymentPricePage
import fm.qingting.bean.PaymentProgramPage
import fm.qingting.bean.PaymentQTCoinPage
import fm.qingting.bean.PaymentResult
import fm.qingting.bean.PaymentTradeDetailBean
import fm.qingting.bean.QTCoinBean
import fm.qingting.bean.VipChargeBean
import fm.qingting.ui.AlertFragment
import fm.qingting.ui.payment.PaymentAlbumActivity
import fm.qingting.ui.payment.PaymentProgramSelectFragment
import fm.qingting.ui.payment.QTCoinChargeActivity
import fm.qingting.util.PayloadLiveData
import fm.qingting.util.Store
import fm.qingting.util.isDoubleClick
import fm.qingting.util.subscribe
import fm.qingting.widget.PayMethodView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.math.abs

class PaymentViewModel : BaseViewModel() {

    /********** 1. 共享变量 **********/
    /**
     * 专辑
     */
    val album = MutableLiveData<AlbumBean?>()

    //专辑是否付费
    val isPaid = MutableLiveData<Boolean>()

    //支付订单
    val order = PayloadLiveData<PaymentOrderBean>()

    //支付结果
    val prepayResult = PayloadLiveData<PaymentPrePayResult>()

    //支付结果
    val payResult = PayloadLiveData<PaymentResult>()

    //充值结果
    val charge = PayloadLiveData<PaymentPrePayResult>()

    //支付方式
    var vendor = PaymentVendor.mix
        /**
         * Starts as mix and is changed only by makeVipOrder, makeOrder and makeCharge; makePayment
         * and prepay take their vendor as a parameter and leave this field alone.
         */
        private set


    //单集购买选项页
    val programPage = PayloadLiveData<PaymentProgramPage>()

    //本次支付的价格信息
    val pricePage = PayloadLiveData<PaymentPricePage>()

    //当前支持的章券使用信息
    val tickets = Transformations.map(pricePage) {
        // Follows pricePage, and is null whenever the page or its data is null.
        it?.data?.tickets
    }

    val coinPage = PayloadLiveData<PaymentQTCoinPage>()
    val coinItems = Transformations.map(coinPage) {
        it?.data?.coin_items
    }

    val tradeDetail = PayloadLiveData<PaymentTradeDetailBean>()
    val chargeDetail = PayloadLiveData<PaymentChargeDetailBean>()
    /**
     * Filled only by makePaymentList.
     */
    val paymentPrograms = MutableLiveData<List<PaymentProgeamItem>>()

    val selectedCoin = MutableLiveData<QTCoinBean>()

    var selectedVipItem = MutableLiveData<VipChargeBean.VipItem>()

    val account = MutableLiveData<PaymentAccountBean>()

    init {
        // Runs on every album change; a null album makes isPaid null, which the checks below treat
        // as unpaid because they compare with true.
        album.observeForever {
            isPaid.value = it?.isAlbumPaid()

        }
    }

    /**
     * 点击充值 && vip 购买区域
     */
    fun onClickQTCoinChargeMethod(view: View, payMethod: String?) {
        if (isDoubleClick()) {
            return
        }
        // With no coin selected the tap does nothing.
        val coinBean = selectedCoin.value ?: return
        val account = account.value
        val balance = account?.balance ?: 0f
        val actualRMB = coinBean.actual_rmb

        if (payMethod == PayMethodView.QTCOIN) {

        } else if (payMethod == PayMethodView.WECHAT) {
            //微信充值，获取订单
            ModPayment("TopUp", "payment_weixin", null).send()
            // Top-up amount is the coin item's amount, and the charge order arrives in charge.
            makeCharge(coinBean.amount, PaymentVendor.weixin_native)
        }

    }

    fun onClickVipMethod(view: View, payMethod: String?) {
        if (isDoubleClick()) {
            return
        }
        val vipItem = selectedVipItem.value ?: return
        val account = account.value
        val balance = account?.balance ?: 0f
        val cost = vipItem.fee

        val purchaseForm = ModPurchase().apply {
            this.count = "1"
            this.price = vipItem.fee
            this.rmb = vipItem.fee
            this.couponId = null
            this.itemid = vipItem.id
        }
        if (payMethod == PayMethodView.QTCOIN) {
            // Example: balance 3.0 and fee 10.0 open the top-up screen with abs(3.0 - 10.0) = 7.0,
            // the shortfall.
            if (balance < cost) {
                //蜻币不足，需要先充值蜻币
                //打开充值页面，设置要消费的金额
                purchaseForm.itemtype = null
                purchaseForm.method = "aqtcoin"
                purchaseForm.result = "topup"
                QTCoinChargeActivity.start(view.context, abs(balance - cost))
            } else {
                // With enough balance the order is placed with the mix vendor.
                makeVipOrder(PaymentVendor.mix)
            }
        } else if (payMethod == PayMethodView.WECHAT) {
            makeVipOrder(PaymentVendor.weixin_native)
        }

    }

    /**
     * The vendor is stored before the null checks, so it changes even when no order is made.
     */
    fun makeVipOrder(vendor: PaymentVendor) {
        this.vendor = vendor
        val vipItem = selectedVipItem.value ?: return
        val itemId = vipItem.id?:return
        makeOrder(itemId, null, vendor)
    }

    /**
     * 创建支付订单（会员和单集购买）
     */
    fun makeOrder(itemId: String, programsIds: List<Int>?, vendor: PaymentVendor) {
        this.vendor = vendor
        val result = QtRepository.get(App.appCtx).makeOrder(itemId, programsIds)

        // subscribeOn moves the network call to the io scheduler, and observeOn delivers the
        // result on the main thread, where LiveData can be set.
        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(order, javaClass.simpleName)
        disposable.handleLifecycle(this)
    }

    /**
     * 获取可充值的蜻币列表
     */
    fun listCoins() {
        val result = QtRepository.apiPayment(App.appCtx).listCoins()

        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(coinPage, javaClass.simpleName)
        disposable.handleLifecycle(this)
    }

    /**
     * 充值，获得充值的支付订单
     */
    fun makeCharge(amount: Float, vendor: PaymentVendor) {
        this.vendor = vendor
        // vendor.name sends the enum constant name, for example "weixin_native".
        val result = QtRepository.apiPayment(App.appCtx).makeCharge(amount, vendor.name)

        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(charge, javaClass.simpleName)
        disposable.handleLifecycle(this)
    }

    //立即支付
    fun makePayment(orderId: String, vendor: String = "mix") {
        val ticketCodes = arrayListOf<String>()
        // Only tickets that are selected and have a non-empty use_code are sent; with no price
        // page loaded the list is empty.
        pricePage.value?.data?.tickets?.forEach {
            val useCode = it.use_code
            if (it.selected && !TextUtils.isEmpty(useCode)) {
                // use_code is non-null here because TextUtils.isEmpty returns true for null.
                ticketCodes.add(useCode!!)
            }
        }
        val result = QtRepository.get(App.appCtx).makePayment(orderId, ticketCodes, vendor)

        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(payResult, javaClass.simpleName)
        disposable.handleLifecycle(this)
    }

    //立即支付
    fun prepay(orderId: String, vendor: String = "weixin_native") {
        val ticketCodes = arrayListOf<String>()
        pricePage.value?.data?.tickets?.forEach {
            val useCode = it.use_code
            if (it.selected && !TextUtils.isEmpty(useCode)) {
                ticketCodes.add(useCode!!)
            }
        }
        val result = QtRepository.get(App.appCtx).prepay(orderId, ticketCodes, vendor)

        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(prepayResult, javaClass.simpleName)
        disposable.handleLifecycle(this)
    }

    /**
     * 知道当前专辑信息（包含是否付费信息，是否会员信息）
     * 知道是否点击购买按钮
     */
    fun setupPayment(ctx: Context?, albumBean: AlbumBean?, programBean: AlbumProgramBean?) {
        // Any null argument ends the call silently.
        ctx ?: return
        albumBean ?: return
        programBean ?: return

        if (isPaid.value == true) {
            //标识该专辑已购买了
            return
        }

        //点击购买按钮；
        ModPayment("Album", "buy", album.value).send()

        checkStartPayment(ctx, albumBean, programBean)
    }

    fun onClickBuy(v: View, programBean: AlbumProgramBean) {
        val context = v.context ?: return
        val albumBean = album.value ?: return
        setupPayment(context, albumBean, programBean)
    }

    /**
     * Returns true when the program may be used without buying; returns false after showing the
     * login prompt or a purchase screen. isPlayCheck additionally lets programs that canPlay
     * accepts pass.
     */
    fun checkStartPayment(ctx: Context, albumBean: AlbumBean, programBean: AlbumProgramBean, isPlayCheck: Boolean = false): Boolean {
        if (isPaid.value == true) {
            //标识该专辑已购买了
            return true
        }

        if (albumBean.isAlbumPaid()) {
            return true
        }

        if (isPlayCheck && albumBean.canPlay(programBean)) {
            return true
        }

        albumBean.apply {
            if (!Store.store.checkLogin(ctx)) {
                if (ctx is FragmentActivity) {
                    AlertFragment.newLogin("您还未登录，登录后查看已购专辑", "放弃", "去登录")
                            .show(ctx.supportFragmentManager, "loginCheck")
                }
                return false
            }
            // A null purchase returns false with nothing shown; itemType 1 shows the episode
            // picker, 2 opens the album purchase screen, and any other value shows nothing.
            when (purchase?.itemType ?: return false) {
                1 -> {
                    // 显示单集购买选项 PaymentProgramSelectFragment
                    if (ctx is FragmentActivity) {
                        val fragment = PaymentProgramSelectFragment.newInstance(albumBean, programBean)
                        fragment.show(ctx.supportFragmentManager, PaymentProgramSelectFragment.getTAG())
                    }
                }
                2 -> {
                    // Passes album.value rather than albumBean, so the two should refer to the
                    // same album.
                    PaymentAlbumActivity.start(ctx, album.value)
                }
                else -> {
                }
            }
        }
        return false
    }

    /**
     * Unlike checkStartPayment, login is checked before the paid flag, so a logged-out user is
     * prompted even for a paid album.
     */
    fun isPaid(ctx: Context, programBean: AlbumProgramBean): Boolean {
        if (!Store.store.checkLogin(ctx)) {
            if (ctx is FragmentActivity) {
                AlertFragment.newLogin("您还未登录，登录后查看已购专辑", "放弃", "去登录")
                        .show(ctx.supportFragmentManager, "loginCheck")
            }
            return false
        }

        if (isPaid.value == true) {
            //标识该专辑已购买了
            return true
        }

        album?.value?.apply {
            if (canPlay(programBean)) {
                return true
            }
        }
        return false
    }

    /**
     * 获取单集购买选项页
     */
    fun getPaymentProgramPage(programBean: AlbumProgramBean) {
        // Each missing album, purchase or id ends the request silently.
        val albumInfo = album.value ?: return
        val purchaseBean = albumInfo.purchase ?: return
        val service = QtRepository.apiPayment(App.appCtx)
        val albumId = albumInfo.id ?: return
        val purchaseId = purchaseBean.id ?: return
        val programId = programBean.id ?: return
        val result = service.getPaymentPorgramPage(albumId.toString(), purchaseId, programId)
        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(programPage, "单集购买选项页")
        disposable.handleLifecycle(this)
    }

    /**
     * 获取支持的章券
     * itemId productid
     */
    fun getPricePage(itemId: String, programsIds: List<Int>?, useCodes: List<String>? = null) {
        // An empty code list is sent as null.
        val result = QtRepository.get(App.appCtx)
                .getRealPrice(itemId, if (useCodes == null || useCodes.isEmpty()) null else useCodes, programsIds)
                // The new page's tickets carry no selection: the ones priced in stay selected, so
                // makePayment and prepay send their codes.
                .doOnNext { page -> page.data?.tickets?.forEach { it.selected = useCodes?.contains(it.use_code) == true } }
        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(pricePage, "购买价格详情页")
        disposable.handleLifecycle(this)
    }

    fun getTradeDetail(tradeId: String) {
        val result = QtRepository.apiPayment(App.appCtx).getTradeDetail(tradeId)
        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(tradeDetail, "交易详情")
        disposable.handleLifecycle(this)
    }

    fun getChargeDetail(tradeId: String) {
        val result = QtRepository.apiPayment(App.appCtx).getChargeDetail(tradeId)
        val disposable = result.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(chargeDetail, "充值详情")
        disposable.handleLifecycle(this)
    }

    /**
     * Builds the purchase options for the current program: one item for this program alone, then
     * bundles of 10, 20, 50, 100 or 200. It returns without publishing when the album, its
     * purchase fee or its program count is missing.
     */
    fun makePaymentList(programBean: AlbumProgramBean) {
        val price = album.value?.purchase?.originFee ?: return
        val program_count = album.value?.program_count ?: return
        val currentSequence = programBean.sequence
        val result = arrayListOf<PaymentProgeamItem>()
        result.add(PaymentProgeamItem().apply {
            label = "购买本集"
            this.price = price
            // The single item uses the program's sequence as its id.
            programIds = intArrayOf(currentSequence)
        })
        for (num in intArrayOf(10, 20, 50, 100, 200)) {
            // Remaining programs are program_count - currentSequence + 1. Example: 30 programs at
            // sequence 5 leave 26, so only the 10 and 20 bundles are offered; at sequence 25 only
            // 6 remain and no bundle is added.
            if (program_count - currentSequence + 1 - num >= 0) {
                result.add(makeItem(album.value!!, currentSequence, num, program_count))
            }
        }
        paymentPrograms.value = result
    }


    /**
     * Collects up to price_program_count sequences from currentSequence upward, skipping those in
     * paid_program_ids. Example: start 5, count 10, with 6 already paid, it picks 5 and 7 through
     * 15. If too few unpaid programs remain, the array is shorter and the price drops to match,
     * since price is size times originFee, or times 0 when the fee is missing.
     */
    private fun makeItem(album: AlbumBean, currentSequence: Int, price_program_count: Int, program_count: Int): PaymentProgeamItem {

        val purchasedPrograms = album.user_relevance?.paid_program_ids ?: emptyList<Int>()
        val price = album.purchase?.originFee ?: 0f
        val pricePrograms = arrayListOf<Int>()
        // 从当前集开始，跳过已购单集，凑满所需集数
        for (i in currentSequence..program_count) {
            if (i !in purchasedPrograms) {
                pricePrograms.add(i)
            }
            if (pricePrograms.size == price_program_count) {
                break
            }
        }
        return PaymentProgeamItem().apply {
            // The label shows the requested bundle size even when fewer programs were collected.
            this.label = "后${price_program_count}集"
            this.programIds = pricePrograms.toIntArray()
            this.price = pricePrograms.size * price
        }
    }
}
