/*
 * Routes caught errors through one global mode. initErrorReporter sets the debug flag and the
 * reporter. throwInDebugMode wraps each error in CaughtException, then either rethrows it or
 * prints and reports it. runReportingError and the message overload both lead into that same path.
 */
@file:JvmName("ErrorUtil")

package fm.qingting.common.exception

import java.io.PrintWriter
import java.io.StringWriter

private var errorDebugMode = false

// receives caught errors when not in debug mode
private var errorReporter: ((Throwable) -> Unit)? = null


fun initErrorReporter(debugMode: Boolean, reporter: (Throwable) -> Unit) {
    errorDebugMode = debugMode
    errorReporter = reporter
}

fun throwInDebugMode(cause: Throwable) {
    // An error that is already a CaughtException is reused, so it is wrapped at most once.
    val throwable = (cause as? CaughtException
            ?: CaughtException(cause))

    if (errorDebugMode) {
        throw throwable
    } else {
        throwable.printStackTrace()
        // Until initErrorReporter runs, there is no reporter and errors are only printed.
        errorReporter?.invoke(throwable)
    }
}

inline fun throwInDebugMode(msg: String, cause: Throwable) {
    throwInDebugMode(CaughtException(msg, cause))
}

inline fun <T> runReportingError(block: () -> T): T? {
    return try {
        block()
    } catch (e: Throwable) {
        throwInDebugMode(e)
        null
    }
}

/**
 * A null receiver gives an empty string. Otherwise the trace is printed into an in-memory writer,
 * and its text is returned.
 */
fun Throwable?.getStackTraceString(): String {
    if (this == null) return ""
    val stringWriter = StringWriter()
    val printWriter = PrintWriter(stringWriter)
    (this as java.lang.Throwable).printStackTrace(printWriter)
    printWriter.flush()
    return stringWriter.toString()
}
