/*
 * Small inline helpers for closing resources, running code only in the dev channel, and logging
 * through Trace.
 */
@file:JvmName("Package_infoKt")

package fm.qingting.util

import android.annotation.SuppressLint
import fm.qingting.app.App

@SuppressLint("NewApi")
inline fun tryClose(onError: (Exception) -> Unit, supplier: () -> AutoCloseable?) {
    // If the supplier returns null, the function returns quietly. If the supplier throws, onError
    // gets the exception and nothing is closed.
    val closeable = try {
        supplier() ?: return
    } catch (e: Exception) {
        onError(e)
        return
    }
    try {
        closeable.close()
    } catch (e: Exception) {
        // Failures from close are only logged and are not passed to onError.
        Trace.e("tryClose", "", e)
    }
}

inline fun dev(body: () -> Unit) {
    // The body runs only when the app context reports the dev channel.
    if (App.appCtx.isDevChannel) {
        body()
    }
}

inline fun debug(body: () -> Unit) {
}

inline fun Any.logd(tag: String? = null, msg: String) {
}

inline fun Any.logi(tag: String? = null, msg: String) {
    // When no tag is given, the receiver's simple class name is used as the tag.
    Trace.i(tag ?: this::class.java.simpleName, msg)
}

inline fun Any.loge(tag: String? = null, msg: String, e: Throwable) {
    Trace.i(tag ?: this::class.java.simpleName, msg)
}

inline fun Any.logw(tag: String? = null, msg: String, e: Throwable) {
}
