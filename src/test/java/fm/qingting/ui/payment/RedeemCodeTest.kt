/*
 * Redeems codes through ApplinkHandler.handle with a qtfm action link. redeem() builds the link,
 * captures the Payload that the callback puts in its bundle under payload, and waits with the
 * looper clock running until it arrives. A logged-in user first gets an error for an unknown code,
 * then a vip answer for a code created through Stub.server.
 */
package fm.qingting.ui.payment

import android.net.Uri
import fm.qingting.Stub
import fm.qingting.app.App
import fm.qingting.app.ApplinkHandler
import fm.qingting.bean.CodeExchangeBean
import fm.qingting.ui.login
import fm.qingting.util.Payload
import fm.qingting.util.Store
import fm.qingting.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The action link use_code?code=... redeems the code and hands the answer to the caller's action. */
@RunWith(RobolectricTestRunner::class)
class RedeemCodeTest {
    @Before
    fun setUp() {
        Stub.use()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(App.appCtx)
    }

    private fun redeem(code: String): Payload<*> {
        var got: Payload<*>? = null
        // Uri.encode escapes reserved characters, so the whole code stays one query value.
        val url = "qtfm://${ApplinkHandler.DOMAIN_ACTION}/use_code?code=" + Uri.encode(code)
        ApplinkHandler.handle(App.appCtx, url) { got = it.getSerializable("payload") as Payload<*> }
        // got is filled in by the callback, so the wait ends only once the handler has answered.
        waitFor("the exchange", clock = true) { got != null }
        return got!!
    }

    @Test
    fun anUnknownCodeIsAnErrorAndACreatedCodeGivesVip() {
        login("13900000031")
        assertFalse(redeem("NOPE").isOk)
        Stub.server.createCode("VIP7")
        val ok = redeem("VIP7")
        assertTrue(ok.isOk)
        assertEquals("vip", (ok.data as CodeExchangeBean).type)
    }
}
