package fm.qingting.ui.payment

import android.os.Looper
import android.view.View
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the payment tests share: wait for the stand-in server's answers, click. */
object Pay {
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
