/*
 * TimerTask counting seconds down into an ObservableField for a login countdown.
 */
package fm.qingting.widget

import android.databinding.ObservableField
import android.os.Handler
import java.util.TimerTask

/**
 * 登录 计时器
 */
class LoginTimer(internal var secondsLeft:Int=60, internal var handler: Handler, internal var countdown: ObservableField<Int>) : TimerTask() {
    override fun run() {
        // Runs on the Timer thread but posts to handler, so the count and the field change on the
        // handler's thread. From 60, tick 60 shows 0. Tick 61 cancels and sets 0 again.
        handler.post {
            if(secondsLeft<=0)
                cancel()
            else
                secondsLeft--
            countdown.set(secondsLeft) }
    }
}
