package fm.qingting.common.exception

/**
 * Wraps an error that was caught and handed to throwInDebugMode.
 */
class CaughtException : RuntimeException {
    /**
     * Keeps the caught error as cause, so its stack trace stays reachable.
     */
    constructor(cause: Throwable) : super(cause)

    constructor(message: String, cause: Throwable) : super(message, cause)
}
