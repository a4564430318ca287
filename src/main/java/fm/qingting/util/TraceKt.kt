/*
 * These top-level helpers forward throwables to Trace.e, putting "handleError" in place of a null
 * tag and an empty string in place of a null message. Each of the three lambdas calls the
 * one-argument form.
 */
@file:JvmName("TraceKt")

package fm.qingting.util

val actionError = { e: Throwable -> handleError(e) }

val logError = { e: Throwable -> handleError(e) }

val ignoreError = { e: Throwable -> handleError(e) };

fun handleError(tag: String?, msg: String?, e: Throwable) {
    Trace.e(tag ?: "handleError", msg ?: "", e);
}

fun handleError(tag: String?, e: Throwable) {
    handleError(tag, null, e)
}

fun handleError(e: Throwable) {
    handleError(null, null, e)
}
