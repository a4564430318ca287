/*
 * Opens QTCoinChargeActivity for a logged-in user with a price extra of 7. It checks the coin item
 * grid, the preselected amount and the balance text, then clicks the charge entry next to the
 * grid. The charge is then followed through its polls until Stub.server marks the last trade paid,
 * and the test reads the new balance from the account API.
 */
package fm.qingting.ui.payment

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import fm.qingting.Stub
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.R
import fm.qingting.ui.payment.Pay.click
import fm.qingting.ui.login
import fm.qingting.util.Store
import fm.qingting.ui.waitFor
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoinChargeTest {
    @Before
    fun setUp() {
        Stub.use()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(App.appCtx)
    }

    @Test
    fun theChargeListsTheCoinItemsAndAWeChatChargeWaitsForPayment() {
        login("13900000021")
        // As QTCoinChargeActivity.start(ctx, 7f) opens it from a purchase short of 7 coins.
        val a = Robolectric.buildActivity(QTCoinChargeActivity::class.java, Intent(App.appCtx, QTCoinChargeActivity::class.java).putExtra("price", 7f))
                .setup().get()
        // Both the coin items and the account must be loaded before the grid and the balance text
        // are read.
        waitFor("the coin items", clock = true) { a.paymentVM.coinItems.value != null && a.paymentVM.account.value != null }
        val grid = a.findViewById<ViewGroup>(R.id.gl_qtcoin_charge)
        assertEquals(3, grid.childCount)
        // With a price of 7, the preselected item's amount is 30.
        assertEquals(30f, a.paymentVM.selectedCoin.value!!.amount)
        assertEquals("余额：0币", a.findViewById<TextView>(R.id.tv_balance_qtcoin_charge).text.toString())

        // Clicks the third child of the grid's parent, a sibling of the coin grid, which starts
        // the charge shown by PaymentQrFragment.
        click((grid.parent as ViewGroup).getChildAt(2))
        // A state of wait shows that polling has begun. The screen must stay open while the trade
        // is unpaid.
        waitFor("a poll of the charge", clock = true) { a.paymentVM.chargeDetail.value?.data?.state == "wait" }
        assertNotNull(a.supportFragmentManager.findFragmentByTag(PaymentQrFragment.TAG))
        assertFalse(a.isFinishing)

        // Once the last trade is marked paid, the next poll finishes the screen.
        Stub.server.markTradePaid(Stub.server.lastTradeId())
        waitFor("the paid charge", clock = true) { a.isFinishing }
        // The balance of 30 is the 0 shown before plus the 30-coin item that was charged.
        assertEquals(30f, QtRepository.apiPayment(App.appCtx).account().subscribeOn(Schedulers.io()).blockingFirst().data!!.balance)
    }
}
