/*
 * On devices at or below Build.VERSION_CODES.M, init looks up the runtime's finalizer watchdog
 * daemon and calls its stop method. Any failure on that path goes to throwInDebugMode, so it is
 * rethrown in debug mode and only reported otherwise.
 */
package fm.qingting.common.android.patch

import android.os.Build
import fm.qingting.common.exception.throwInDebugMode

object FinalizerWatchDogPatch {

    fun init() {
        when {
            isAffectedSdk() -> doPatch()
        }
    }

    private fun isAffectedSdk(): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.M
    }

    // Stops the runtime's FinalizerWatchdogDaemon through reflection.
    private fun doPatch() {
        try {
            val clazz = Class.forName("java.lang.Daemons\$FinalizerWatchdogDaemon")

            val field = clazz.getDeclaredField("INSTANCE")
            field.isAccessible = true
            // INSTANCE is a static field, so get is given null as its receiver.
            val finalizerDaemon = field.get(null)

            val stopMethod = clazz.getMethod("stop")
            stopMethod.isAccessible = true
            stopMethod.invoke(finalizerDaemon)

        } catch (e: Throwable) {
            throwInDebugMode(e)
        }

    }
}
