/*
 * Checks the main screen's user button and the user centre. main is a lazily built MainActivity
 * controller, one per test instance, so clickUserButton and the later restart act on the same
 * screen. While logged out, the user button and the VIP button's login prompt both lead to
 * LoginActivity. After login, UserActivity shows the nick name and balance, and logging out clears
 * the stored user, finishes the screen, and returns the main screen's name to 未登录.
 */
package fm.qingting.ui.user

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.support.v7.app.AlertDialog
import android.view.View
import android.widget.TextView
import fm.qingting.Stub
import fm.qingting.app.App
import fm.qingting.app.R
import fm.qingting.ui.AlertFragment
import fm.qingting.ui.main.MainActivity
import fm.qingting.util.Fmt
import fm.qingting.util.Store
import fm.qingting.ui.login
import fm.qingting.ui.waitFor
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
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class UserCentreTest {
    private val app get() = App.appCtx
    private val server get() = Stub.server

    @Before
    fun setUp() {
        Stub.use()
    }

    @After
    fun tearDown() {
        Store.store.clearUser(app)
    }

    /**
     * Runs the main looper with its clock advanced by 100 ms, so short delays posted by clicks
     * fire.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /**
     * Built on first use. In the user centre test that comes after login, so the screen starts
     * logged in.
     */
    private val main by lazy { Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup() }

    /** The main screen's user button: the screen it starts. */
    private fun clickUserButton(): Intent {
        main.get().findViewById<View>(R.id.ll_user).performClick()
        // Pops the intent the click started, which is null if nothing was started.
        return shadowOf(main.get()).nextStartedActivity
    }

    @Test
    fun loggedOutUserButtonAndLoginPromptOpenTheLoginScreen() {
        assertEquals(LoginActivity::class.java.name, clickUserButton().component!!.className)
        val vip = main.get().findViewById<View>(R.id.ll_vip_btn)
        // The VIP button shows the server's promotion to a user who is not a member.
        waitFor("VIP button", clock = true) { vip.visibility == View.VISIBLE && vip.findViewById<TextView>(R.id.tv_label).text == "开通会员 会员专辑免费听" }
        vip.performClick()
        idle()
        // The cast fails if the VIP click did not show the loginCheck prompt.
        val prompt = main.get().supportFragmentManager.findFragmentByTag("loginCheck") as AlertFragment
        (prompt.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun userCentreShowsNameAndBalanceAndLogOutClearsTheUser() {
        // login returns the qingting_id that the 12.5 coins are credited to.
        server.creditCoins(login("13910010005"), 12.5f)

        val act = Robolectric.buildActivity(UserActivity::class.java, clickUserButton()).setup().get()
        main.pause().stop()
        val text = { id: Int -> act.findViewById<TextView>(id).text.toString() }
        // The expected text is formatted by Fmt.qtCoin, so the test does not fix its wording.
        waitFor("balance", clock = true) { text(R.id.tv_balance) == Fmt.qtCoin(12.5f) }
        assertEquals(Store.store.getUser(app)!!.nick_name, text(R.id.tv_nick_name))

        act.findViewById<View>(R.id.btn_logout).performClick()
        idle()
        val logout = act.supportFragmentManager.findFragmentByTag("logout") as LogoutFragment
        logout.btnExit.performClick()
        // Checked right after the click with no idle, so clearing the user must happen before the
        // click returns.
        assertFalse(Store.store.checkLogin(app))
        assertTrue(act.isFinishing)
        // Restarts and resumes the main screen so its user button reads the cleared user.
        main.restart().start().resume()
        waitFor("user button", clock = true) { main.get().findViewById<TextView>(R.id.tv_name).text == "未登录" }
    }
}
