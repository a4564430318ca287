/*
 * Buys VIP from VipNewActivity. open() builds the screen and waits for its VIP items and account,
 * and method(i) is the i-th entry in the pay-methods row. With no coins, the coin method opens
 * QTCoinChargeActivity and creates no order. After coins are credited and the screen is stopped
 * and started again, it pays and finishes. The WeChat method shows PaymentQrFragment and finishes
 * only once the trade is paid. Each test checks afterwards, on a newly opened screen, that the VIP
 * state is active.
 */
package fm.qingting.ui.payment

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fm.qingting.Stub
import fm.qingting.app.App
import fm.qingting.app.R
import fm.qingting.ui.payment.Pay.click
import fm.qingting.ui.login
import fm.qingting.ui.vip.VipNewActivity
import fm.qingting.util.Store
import fm.qingting.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class VipPurchaseTest {
    @Before
    fun setUp() {
        Stub.use()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(App.appCtx)
    }

    /**
     * Returns the controller rather than the activity, so a test can stop and start the same
     * screen later.
     */
    private fun open(): ActivityController<VipNewActivity> =
            Robolectric.buildActivity(VipNewActivity::class.java).setup().also { c ->
                waitFor("VIP items", clock = true) { c.get().vipVM.vipItems.value != null && c.get().paymentVM.account.value != null }
            }

    private fun VipNewActivity.method(i: Int): View = findViewById<ViewGroup>(R.id.ll_pay_methods).getChildAt(i)

    @Test
    fun coinsShortOpenTheChargeAndBuyNothingThenCreditedCoinsMakeTheUserVip() {
        val id = login("13900000001")
        val c = open()
        val a = c.get()
        assertEquals("听友0001", a.findViewById<TextView>(R.id.tv_nick_name).text.toString())
        assertEquals("开通会员，会员专辑免费听", a.findViewById<TextView>(R.id.tv_vip_status).text.toString())
        val rows = a.findViewById<ViewGroup>(R.id.gl_vip).let { g -> (0 until g.childCount).map { g.getChildAt(it).visibility } }
        // Only the first two VIP item rows are visible, and the last two are GONE.
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), rows)

        click(a.method(0))
        val charge = shadowOf(App.appCtx).nextStartedActivity
        assertEquals(QTCoinChargeActivity::class.java.name, charge.component!!.className)
        // The charge screen receives a price of 15, and crediting exactly 15 later is enough to
        // pay.
        assertEquals(15f, charge.getFloatExtra("price", 0f))
        // Sending the user to charge must not create an order.
        assertNull(a.paymentVM.order.value)

        Stub.server.creditCoins(id, 15f)
        // The new balance is picked up only after stop and start, which the following wait
        // observes.
        c.stop().start()
        waitFor("the new balance", clock = true) { a.paymentVM.account.value?.balance == 15f }
        click(a.method(0))
        waitFor("the payment", clock = true) { a.isFinishing }
        // A newly opened screen reloads vipInfo, so active shows the server recorded the purchase.
        assertEquals("active", open().get().vipVM.vipInfo.value!!.state)
    }

    @Test
    fun weChatShowsTheQrCodeAndWaitsUntilTheTradeIsPaid() {
        login("13900000002")
        val a = open().get()
        click(a.method(1))
        // The prepay result must exist before PaymentQrFragment is looked up by its tag.
        waitFor("the QR code", clock = true) { a.paymentVM.prepayResult.value != null }
        val qr = a.supportFragmentManager.findFragmentByTag(PaymentQrFragment.TAG)
        assertNotNull(qr)
        // Polling reports wait while the trade is unpaid, and the screen must stay open meanwhile.
        waitFor("a poll", clock = true) { a.paymentVM.tradeDetail.value?.data?.state == "wait" }
        assertFalse(a.isFinishing)

        Stub.server.markTradePaid(Stub.server.lastTradeId())
        waitFor("the paid trade", clock = true) { a.isFinishing }
        assertEquals("active", open().get().vipVM.vipInfo.value!!.state)
    }
}
