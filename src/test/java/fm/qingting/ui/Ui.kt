package fm.qingting.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import fm.qingting.Stub
import fm.qingting.api.QtRepository
import fm.qingting.app.App
import fm.qingting.util.Store
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Idles the main looper until cond holds (the stand-in server's answers come on IO threads), or
 * fails after 15 s; with clock, the looper's clock runs too, for polls and countdowns.
 */
fun waitFor(what: String = "condition", clock: Boolean = false, cond: () -> Boolean) {
    // A wall-clock deadline, so idleFor moving the looper clock forward does not shorten the 15 s.
    val end = System.currentTimeMillis() + 15_000
    while (true) {
        // idleFor moves the looper clock 200 ms per round and runs the delayed posts that come
        // due; idle runs only what is due now.
        if (clock) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)) else shadowOf(Looper.getMainLooper()).idle()
        if (cond()) return
        // Checked after cond, so a condition met in the last round still passes.
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        // Gives IO threads time to post their answers before the next round.
        Thread.sleep(50)
    }
}

/** The texts shown under a view. */
fun texts(view: View): List<String> = when {
    // A view that is not VISIBLE hides its whole subtree, whether GONE or INVISIBLE.
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.texts() = texts(window.decorView)

/** Logs a user in by SMS code at the stand-in server, stores it as the app does; returns its qingting_id. */
fun login(mobile: String): String {
    val api = QtRepository.apiUser(App.appCtx)
    api.sendVerifyCode(mobile = mobile).subscribeOn(Schedulers.io()).blockingFirst()
    // The code is read only after sendVerifyCode has finished, because none exists before it is
    // sent.
    val user = api.loginByMobile(user_id = mobile, verify_code = Stub.server.smsCode(mobile))
        .subscribeOn(Schedulers.io()).blockingFirst().data!!
    Store.store.setUser(App.appCtx, user)
    return user.qingting_id!!
}

/** Empties the app's Room database (it outlives a test), off the main thread as Room asks. */
fun clearRoom() = kotlin.concurrent.thread { fm.qingting.app.AppDatabase.get(App.appCtx).clearAllTables() }.join()
