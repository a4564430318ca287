package fm.qingting.ui.payment

import android.os.Looper
import android.view.View
import fm.qingting.Stub
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.util.Store
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the payment tests share: log in on the stand-in server, wait for its answers, click. */
object Pay {
    /** Logs in by SMS code as a new user of this mobile; returns the user's qingting_id. */
    fun login(mobile: String): String {
        val api = QtRepository.apiUser(App.appCtx)
        api.sendVerifyCode(mobile = mobile).subscribeOn(Schedulers.io()).blockingFirst()
        val user = api.loginByMobile(user_id = mobile, verify_code = Stub.server.smsCode(mobile))
                .subscribeOn(Schedulers.io()).blockingFirst().data!!
        Store.store.setUser(App.appCtx, user)
        return user.qingting_id!!
    }

    /** Runs the main looper (its clock too, for polls) until ok, or fails after 10 s. */
    fun waitFor(what: String, ok: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!ok()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        }
    }

    /** A user's click: a second apart, as isDoubleClick lets through. */
    fun click(v: View) {
        Thread.sleep(1001)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
