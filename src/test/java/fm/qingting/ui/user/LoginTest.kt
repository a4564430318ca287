/*
 * Drives LoginActivity through the QR, SMS, password, register and reset flows against
 * Stub.server. open() builds a new activity into act, which shown, type and click all read, so
 * each call to open replaces the screen those helpers act on. click idles the main looper right
 * after the click so posted work runs. Changes made on the server, such as QR states and the SMS
 * outbox, are observed through waitFor with the looper clock running. tearDown clears the stored
 * user.
 */
package fm.qingting.ui.user

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import fm.qingting.Stub
import fm.qingting.app.App
import fm.qingting.app.Consts
import fm.qingting.app.R
import fm.qingting.ui.LicenceActivity
import fm.qingting.ui.main.MainActivity
import fm.qingting.util.Store
import fm.qingting.ui.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val app get() = App.appCtx
    private val server get() = Stub.server
    /**
     * Set only by open(). Any helper used before it throws UninitializedPropertyAccessException.
     */
    private lateinit var act: LoginActivity

    @Before
    fun setUp() {
        Stub.use()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(app)
    }

    private fun open(intent: Intent = Intent(app, LoginActivity::class.java)) {
        act = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    private fun shown(id: Int) = act.findViewById<View>(id).visibility == View.VISIBLE

    private fun type(id: Int, text: String) = act.findViewById<TextView>(id).setText(text)

    /**
     * Unlike Pay.click, there is no one-second pause, so clicks here follow each other at once.
     */
    private fun click(id: Int) {
        act.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types the mobile and sends the code; the stand-in's outbox gives what the phone gets. */
    private fun sendCode(mobile: String): String {
        type(R.id.et_mobile, mobile)
        click(R.id.btn_send_code)
        waitFor("sms to $mobile", clock = true) { server.smsCode(mobile) != null }
        // Read a second time, after waitFor has seen it non-null.
        return server.smsCode(mobile)
    }

    private fun loginByLink(mobile: String, password: String) {
        // start records an intent on act, and that intent is then opened as the new act, which
        // logs in by password.
        LoginActivity.start(act, mobile, password)
        open(shadowOf(act).nextStartedActivity)
        waitFor("login by password", clock = true) { act.isFinishing }
        assertEquals(mobile, Store.store.getUser(app)?.phone_number)
        // Clears the user so that the next step of the test begins logged out again.
        Store.store.clearUser(app)
    }

    @Test
    fun qrLoginFromTheUserButtonReachesAuthorizeAndStoresTheUser() {
        // Records the latest QR id, so the wait below detects the code the login screen requests.
        val before = server.lastQrCodeId()
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        main.get().findViewById<View>(R.id.ll_user).performClick()
        open(shadowOf(main.get()).nextStartedActivity)
        // Pauses and stops the main screen while login runs, and restarts it later so the user
        // button is refreshed.
        main.pause().stop()
        waitFor("qr code", clock = true) { server.lastQrCodeId() != before }
        val old = server.lastQrCodeId()
        server.markQr(old, "deny")
        waitFor("deny layer", clock = true) { shown(R.id.layer_deny) }
        // Expiring the denied code must make the screen request a new one, with an id that differs
        // from old.
        server.markQr(old, "expire")
        waitFor("a new code", clock = true) { server.lastQrCodeId() != old }
        val id = server.lastQrCodeId()
        server.markQr(id, "scan")
        waitFor("scan layer", clock = true) { shown(R.id.layer_scaned) }
        // Authorising with a mobile number must log in and store the user with that phone number.
        server.markQr(id, "authorize", "13910010001")
        waitFor("finish", clock = true) { act.isFinishing }
        assertEquals("13910010001", Store.store.getUser(app)?.phone_number)
        main.restart().start().resume()
        waitFor("user button", clock = true) { main.get().findViewById<TextView>(R.id.tv_name).text == Store.store.getUser(app)!!.nick_name }
    }

    @Test
    fun smsLoginLogsInWithTheSentCodeOnly() {
        open()
        val code = sendCode("13910010002")
        // A two-digit code is rejected locally, and the error shows after one idle with no wait.
        type(R.id.et_code, "12")
        click(R.id.btn_login)
        assertTrue(shown(R.id.tv_error_code))
        // Picks a code guaranteed to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(R.id.et_code, if (code == "000000") "111111" else "000000")
        click(R.id.btn_login)
        waitFor("wrong code answer", clock = true) { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        // After a wrong code, the user must be neither stored nor finished.
        assertFalse(Store.store.checkLogin(app) || act.isFinishing)
        type(R.id.et_code, code)
        click(R.id.btn_login)
        waitFor("login", clock = true) { act.isFinishing }
        assertEquals("13910010002", Store.store.getUser(app)?.phone_number)
    }

    @Test
    fun emptyOrMalformedMobileShowsTheErrorAndSendsNothing() {
        open()
        // An empty mobile shows the error, and an 11-digit number at 641 clears it.
        click(R.id.btn_login)
        assertTrue(shown(R.id.tv_error_mobile))
        type(R.id.et_mobile, "13910010009")
        click(R.id.btn_login)
        assertFalse(shown(R.id.tv_error_mobile))
        // A 7-digit mobile must be rejected by both the send-code and login buttons.
        type(R.id.et_mobile, "1391001")
        click(R.id.btn_send_code)
        click(R.id.btn_login)
        assertTrue(shown(R.id.tv_error_mobile))
        // Gives any request 300 ms and an idle to arrive before checking that no code was sent.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.smsCode("1391001"))
        assertFalse(Store.store.checkLogin(app) || act.isFinishing)
    }

    @Test
    fun licenceLinkShowsTheUserLicence() {
        open()
        click(R.id.tv_link_license)
        val licence = Robolectric.buildActivity(LicenceActivity::class.java, shadowOf(act).nextStartedActivity).setup().get()
        // The licence screen's WebView must have loaded Consts.LINK_USER_LICENCE.
        assertEquals(Consts.LINK_USER_LICENCE, shadowOf(licence.findViewById<WebView>(R.id.web_licence)).lastLoadedUrl)
    }

    @Test
    fun registerThenResetPasswordAndLogInByTheLoginLinkWithEach() {
        val mobile = "13910010003"
        open()
        click(R.id.btn_register)
        assertTrue(act.binding.tvTitle.text.startsWith("注册"))
        type(R.id.et_code, sendCode(mobile))
        type(R.id.et_password, "first123")
        click(R.id.btn_register)
        // Registering returns to LoginQuickFragment, and the new password is then proven by
        // logging in by link.
        waitFor("back to login", clock = true) { act.supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginQuickFragment }
        loginByLink(mobile, "first123")

        open()
        // The forgot flow resets the password, and the link login with the second password proves
        // the reset.
        click(R.id.btn_forgot)
        type(R.id.et_code, sendCode(mobile))
        type(R.id.et_password, "second456")
        click(R.id.btn_ok)
        waitFor("back to login", clock = true) { act.supportFragmentManager.findFragmentById(R.id.fragment_container) is LoginQuickFragment }
        loginByLink(mobile, "second456")
    }
}
