/*
 * Lets the user buy coins. It shows the account balance, builds one clickable row per coin item
 * into a grid and keeps exactly one item checked and stored in paymentVM.selectedCoin. The price
 * extra decides which item is chosen first. An ok charge result opens the QR dialog; that dialog
 * polls getChargeDetail, and a chargeDetail in the success state closes this screen with a toast.
 * The coin list is loaded once in onCreate, while the account is read again on every start.
 */
package fm.qingting.ui.payment

import android.arch.lifecycle.Observer
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.Toast

import fm.qingting.app.R
import fm.qingting.app.databinding.ActivityQtcoinChargeBinding
import fm.qingting.app.databinding.ItemQtcoinChargeBinding
import fm.qingting.bean.PaymentTradeState
import fm.qingting.bean.QTCoinBean
import fm.qingting.util.Fmt
import fm.qingting.util.showToast

/**
 * Coin charge: the balance and the coin items of paymentVM.listCoins; the item covering the
 * missing amount (else the default one) is chosen first. WeChat makes a charge and shows its QR
 * code; the screen closes once the charge is paid.
 */
class QTCoinChargeActivity : BasePaymentActivity() {
    companion object {
        private const val PRICE = "price"

        /**
         * price: the coins missing for a purchase, 0 when charging without one.
         */
        fun start(ctx: Context, price: Float) {
            ctx.startActivity(Intent(ctx, QTCoinChargeActivity::class.java).putExtra(PRICE, price))
        }
    }

    override var pageName: String = "TopUp"

    private val itemBindings = arrayListOf<ItemQtcoinChargeBinding>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 0 when the extra is absent, which turns off the price-based choice below.
        val price = intent.getFloatExtra(PRICE, 0f)

        val binding: ActivityQtcoinChargeBinding = DataBindingUtil.setContentView(this, R.layout.activity_qtcoin_charge)
        binding.paymentVM = paymentVM
        binding.userVM = userVM
        binding.price = price
        binding.lifecycleOwner = this

        userVM.account.observe(this, Observer {
            val account = it?.data
            // Copied into paymentVM so the payment flow works with the same account the screen
            // shows.
            paymentVM.account.value = account
            binding.account = account
            binding.balance = account?.balance
            binding.tvBalanceQtcoinCharge.text = "余额：${Fmt.qtCoin(account?.balance)}币"
        })

        paymentVM.coinItems.observe(this, Observer { items ->
            binding.coinItems = items
            // The grid and itemBindings are rebuilt from scratch on each emission, so no stale
            // rows or bindings stay; a null list leaves the grid empty.
            binding.glQtcoinCharge.removeAllViews()
            itemBindings.clear()
            items ?: return@Observer
            for (coin in items) {
                val itemBinding = ItemQtcoinChargeBinding.inflate(layoutInflater, binding.glQtcoinCharge, true)
                itemBinding.item = coin
                itemBinding.root.setOnClickListener { selectCoin(coin) }
                itemBindings.add(itemBinding)
            }
            // Takes the first item in list order that covers the price, not the smallest: price 25
            // with items 10, 50, 30 picks 50. With price 0 the default item is taken, else the
            // first; an empty list selects nothing.
            selectCoin(items.firstOrNull { price > 0 && it.amount >= price }
                    ?: items.firstOrNull { it.default } ?: items.firstOrNull())
        })

        paymentVM.charge.observe(this, Observer {
            if (it?.isOk == true) {
                PaymentQrFragment.newInstance().show(supportFragmentManager, PaymentQrFragment.TAG)
            }
        })

        paymentVM.chargeDetail.observe(this, Observer {
            if (it?.isOk == true && it.data?.state == PaymentTradeState.success.name) {
                showToast(this, "充值成功", Toast.LENGTH_LONG)
                finish()
            }
        })

        paymentVM.listCoins()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from elsewhere refreshes the balance.
        userVM.synAccountInfo()
    }

    private fun selectCoin(coin: QTCoinBean?) {
        coin ?: return
        itemBindings.forEach {
            // Compared by reference, so only the clicked item is checked; invalidateAll rebinds
            // each row with its new state.
            it.item?.isChecked = it.item === coin
            it.invalidateAll()
        }
        paymentVM.selectedCoin.value = coin
    }
}
