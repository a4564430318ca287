package fm.qingting.ui.payment

import android.os.Looper
import android.view.View
import org.robolectric.Shadows.shadowOf

/** A step the payment tests share: click. */
object Pay {
    /** A user's click: a second apart, as isDoubleClick lets through. */
    fun click(v: View) {
        // 1001 ms keeps this click just over a second after the last one, so isDoubleClick lets it
        // through.
        Thread.sleep(1001)
        v.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
