/*
 * An error carrying an optional numeric code, a message and a cause.
 */
package fm.qingting.util

class ApiException(val code: Int?, override val message: String?, override val cause: Throwable?) : Throwable(message, cause)
