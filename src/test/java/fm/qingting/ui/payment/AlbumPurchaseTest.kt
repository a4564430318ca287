/*
 * Tests buying from the album page through the cashier screen. buy() opens AlbumActivity for an
 * id, waits for the album and its program page, and clicks the buy button. cashier() then builds
 * the PaymentAlbumActivity that the click started and waits for its price. The tests log in and
 * credit coins or give a ticket through Stub.server, pay with the default method, and wait until
 * the cashier finishes. They then fetch the album again from the API to check whether programs can
 * be played. tearDown clears the stored user.
 */
package fm.qingting.ui.payment

import android.content.Intent
import android.view.View
import android.widget.TextView
import fm.qingting.Stub
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.app.R
import fm.qingting.bean.AlbumBean
import fm.qingting.bean.AlbumProgramBean
import fm.qingting.ui.AlertFragment
import fm.qingting.ui.album.AlbumActivity
import fm.qingting.ui.payment.Pay.click
import fm.qingting.ui.login
import fm.qingting.util.Store
import fm.qingting.ui.waitFor
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumPurchaseTest {
    @Before
    fun setUp() {
        Stub.use()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(App.appCtx)
    }

    /** The album page, loaded, with its buy button clicked. */
    private fun buy(albumId: Int): AlbumActivity {
        val a = Robolectric.buildActivity(AlbumActivity::class.java, Intent(App.appCtx, AlbumActivity::class.java).putExtra("id", albumId))
                .setup().get()
        // clock = true lets delayed main-looper tasks run while waiting. The buy click happens
        // only after both LiveData values are set.
        waitFor("the album and its programs", clock = true) { a.paymentVM.album.value != null && a.albumVM.pageData.value != null }
        // Pay.click sleeps just over a second first, so consecutive clicks pass the double-click
        // guard.
        click(a.findViewById(R.id.btn_buy))
        return a
    }

    /** The cashier the last click started, with its price page. */
    private fun cashier(): PaymentAlbumActivity {
        // Pops the intent the buy click started. A missing or different screen fails the assertion
        // below.
        val intent = shadowOf(App.appCtx).nextStartedActivity
        assertEquals(PaymentAlbumActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PaymentAlbumActivity::class.java, intent).setup().get().also { c ->
            waitFor("the price", clock = true) { c.paymentVM.pricePage.value != null }
        }
    }

    private fun PaymentAlbumActivity.price() = findViewById<TextView>(R.id.tv_price).text.toString()

    /**
     * Fetches a fresh AlbumBean, blocking on an IO thread. data!! throws if the answer carries no
     * data.
     */
    private fun album(id: Int): AlbumBean = QtRepository.api(App.appCtx).album(id).subscribeOn(Schedulers.io()).blockingFirst().data!!

    /**
     * Builds the id as albumId * 1000 + seq. For example, album 300002 with seq 15 gives
     * 300002015, the form the paid_program_ids assertions expect.
     */
    private fun program(albumId: Int, seq: Int) = AlbumProgramBean().apply { id = albumId * 1000 + seq; sequence = seq }

    @Test
    fun aWholeAlbumBoughtByCoinsBecomesPlayable() {
        // Credits exactly the 29.9 price, so the payment succeeds only if the full price is
        // charged and no more.
        Stub.server.creditCoins(login("13900000011"), 29.9f)
        val c = buy(300005).let { cashier() }
        assertEquals("29.9", c.price())
        // Program 3 is checked before and after paying, so the change in canPlay comes from the
        // purchase.
        assertFalse(album(300005).canPlay(program(300005, 3)))
        click(c.findViewById(R.id.ll_method_default))
        // The cashier finishing is taken as the sign that the payment has completed.
        waitFor("the payment", clock = true) { c.isFinishing }
        assertTrue(album(300005).canPlay(program(300005, 3)))
    }

    @Test
    fun chosenEpisodesBoughtByCoinsBecomePlayable() {
        Stub.server.creditCoins(login("13900000012"), 2f)
        val a = buy(300002)
        // The episode picker is already attached under this tag right after the buy click. Its
        // offers arrive later with programPage.
        val select = a.supportFragmentManager.findFragmentByTag(PaymentProgramSelectFragment.getTAG())!!
        waitFor("the episode offers", clock = true) { a.paymentVM.programPage.value != null }
        // The buy passes the first row; the offers start at the first program not yet playable.
        assertEquals("从 剑歌行 第6回 开始购买", select.view!!.findViewById<TextView>(R.id.tv_title_select_program_payment).text.toString())
        // Choosing item12 must cost 2 coins and buy programs 6 to 15, as the next assertions
        // check.
        select.view!!.findViewById<View>(R.id.item12).performClick()
        val c = cashier()
        assertEquals("2", c.price())
        click(c.findViewById(R.id.ll_method_default))
        waitFor("the payment", clock = true) { c.isFinishing }
        val bought = album(300002)
        // Expects exactly ten ids, 300002006 through 300002015, in that order.
        assertEquals((6..15).map { 300002000 + it }, bought.user_relevance!!.paid_program_ids)
        assertTrue(bought.canPlay(program(300002, 15)))
        // Program 16 lies past the chosen range and must stay locked.
        assertFalse(bought.canPlay(program(300002, 16)))
    }

    @Test
    fun aChosenCouponLowersThePriceAndIsSentWithThePayment() {
        val id = login("13900000013")
        // A 5-coin ticket together with 24.9 coins covers the 29.9 price only if the discount is
        // applied to the payment.
        Stub.server.giveTicket(id, "T5", 5f)
        Stub.server.creditCoins(id, 24.9f)
        val c = buy(300005).let { cashier() }
        assertEquals("29.9", c.price())
        click(c.findViewById(R.id.ll_tickets))
        val tickets = c.supportFragmentManager.findFragmentByTag(PaymentTicketFragment.TAG) as PaymentTicketFragment
        // Clicks the first ticket row. The View passed in is a throwaway, because only the
        // position is used by the test.
        tickets.adapterContent.performItemClick(View(c), 0)
        waitFor("the discounted price", clock = true) { c.price() == "24.9" }
        click(c.findViewById(R.id.ll_method_default))
        waitFor("the payment", clock = true) { c.isFinishing }
        assertTrue(album(300005).isAlbumPaid())
    }

    @Test
    fun aLoggedOutBuyShowsTheLoginPrompt() {
        // While logged out, the buy click shows the loginCheck alert and must start no other
        // screen.
        val a = buy(300005)
        assertTrue(a.supportFragmentManager.findFragmentByTag("loginCheck") is AlertFragment)
        assertEquals(null, shadowOf(App.appCtx).nextStartedActivity)
    }
}
