/*
 * Sells VIP. vipCharge runs on every start and fills VipViewModel with user, VIP info, account and
 * items, and the account is copied into paymentVM. The layout's item rows are fixed: rows beyond
 * the list are hidden, and a click selects the item at that place, storing it in
 * paymentVM.selectedVipItem and the price. When an order comes back, WeChat prepays and opens the
 * QR dialog, while coins pay directly. payResult answers a coin payment and tradeDetail answers
 * the dialog's polling; success or cancel closes the screen.
 */
package fm.qingting.ui.vip

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast

import fm.qingting.app.Consts
import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityVipNewBinding
import fm.qingting.bean.PaymentTradeState
import fm.qingting.bean.VipChargeBean
import fm.qingting.ui.LicenceActivity
import fm.qingting.ui.payment.BasePaymentActivity
import fm.qingting.ui.payment.PaymentQrFragment
import fm.qingting.util.setVisibleOrGone
import fm.qingting.util.showToast
import fm.qingting.viewmodel.PaymentVendor
import fm.qingting.viewmodel.VipViewModel

/**
 * VIP purchase: the user, the VIP state and the VIP items of VipViewModel.vipCharge. Choosing an
 * item sets the price; the coin and WeChat methods pay it through paymentVM.onClickVipMethod, and
 * the screen closes once it is bought.
 */
class VipNewActivity : BasePaymentActivity() {
    companion object {
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, VipNewActivity::class.java))
        }
    }

    override var pageName: String = "VipNew"

    val vipVM by lazy {
        ViewModelProviders.of(this).get(VipViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: ActivityVipNewBinding = DataBindingUtil.setContentView(this, R.layout.activity_vip_new)
        binding.paymentVM = paymentVM
        binding.userVM = userVM
        binding.lifecycleOwner = this

        vipVM.user.observe(this, Observer { binding.user = it })
        vipVM.vipInfo.observe(this, Observer { binding.vipInfo = it })
        vipVM.account.observe(this, Observer {
            // Copied into paymentVM so the payment flow sees the balance this screen shows.
            paymentVM.account.value = it
            binding.account = it
            binding.balance = it?.balance
        })
        vipVM.vipItems.observe(this, Observer { items ->
            binding.vipItems = items
            // Rows without an item are hidden.
            for (i in 0 until binding.glVip.childCount) {
                // Example: 3 items with 4 rows shows rows 0 to 2 and hides row 3; a null list
                // hides all of them.
                binding.glVip.getChildAt(i).setVisibleOrGone(i < (items?.size ?: 0))
            }
            // vipCharge runs on every onStart, so the earlier choice is kept by id across reloads;
            // it falls back to the first item when that id is gone or nothing was chosen.
            selectItem(binding, paymentVM.selectedVipItem.value?.id?.let { id -> items?.firstOrNull { it.id == id } }
                    ?: items?.firstOrNull())
        })

        // The four included rows (item_vip_1..4) choose the item at their place.
        for (i in 0 until binding.glVip.childCount) {
            binding.glVip.getChildAt(i).setOnClickListener {
                // The list is read at click time; a row beyond it gets null from getOrNull and
                // selects nothing.
                selectItem(binding, vipVM.vipItems.value?.getOrNull(i))
            }
        }
        binding.tvLinkVipLicence.setOnClickListener { LicenceActivity.start(this, Consts.LINK_VIP_LICENCE) }
        binding.tvLinkVipRenewLicence.setOnClickListener { LicenceActivity.start(this, Consts.LINK_VIP_RENEW_LICENCE) }

        // As on the album cashier: WeChat prepays and shows the QR code, coins pay the order.
        paymentVM.order.observe(this, Observer {
            // Only an ok payload with an order id goes on.
            val orderId = it?.takeIf { it.isOk }?.data?.id ?: return@Observer
            // vendor is read when the order arrives, so it must already be set when the order is
            // placed.
            if (paymentVM.vendor == PaymentVendor.weixin_native) {
                paymentVM.prepay(orderId)
                // The dialog then polls getTradeDetail, whose answer reaches the tradeDetail
                // observer below.
                PaymentQrFragment.newInstance().show(supportFragmentManager, PaymentQrFragment.TAG)
            } else {
                paymentVM.makePayment(orderId)
            }
        })
        paymentVM.payResult.observe(this, Observer {
            // Anything else, including a null value or a state other than success, shows the
            // failure toast and keeps the screen open.
            if (it != null && it.isOk && it.data?.state == PaymentTradeState.success.name) {
                showToast(this, "购买成功", Toast.LENGTH_SHORT)
                finish()
            } else {
                showToast(this, "购买失败", Toast.LENGTH_SHORT)
            }
        })
        paymentVM.tradeDetail.observe(this, Observer {
            // Other states, such as a trade still waiting, do nothing, so the dialog keeps
            // polling.
            when (it?.takeIf { it.isOk }?.data?.state) {
                PaymentTradeState.success.name -> {
                    showToast(this, "购买成功", Toast.LENGTH_LONG)
                    finish()
                }
                PaymentTradeState.cancel.name -> {
                    showToast(this, "交易取消", Toast.LENGTH_SHORT)
                    finish()
                }
            }
        })
    }

    /**
     * The balance and VIP state are read again on every start, e.g. back from a coin charge.
     */
    override fun onStart() {
        super.onStart()
        // The request's disposable is handed to handleLifecycle.
        handleLifecycle(vipVM.vipCharge())
    }

    private fun selectItem(binding: ActivityVipNewBinding, item: VipChargeBean.VipItem?) {
        item ?: return
        // Compared by reference, so exactly this item is checked.
        vipVM.vipItems.value?.forEach { it.isChecked = it === item }
        paymentVM.selectedVipItem.value = item
        binding.price = item.fee
        // The list is set again so the rows are rebound with their new check marks.
        binding.vipItems = vipVM.vipItems.value
    }
}
