/*
 * Turns a Retrofit HttpException into "{code message};" followed by the error body text, for
 * example "{404 Not Found};" plus the body. A missing body appends "null", and any other throwable
 * yields null.
 */
package fm.qingting.util

import retrofit2.HttpException

object HttpUtil {
    fun getHttpError(tr: Throwable): String? {
        return when (tr is HttpException) {
            true -> {
                tr as HttpException
                StringBuffer()
                        .append("{${tr.code()} ${tr.message()}};")
                        .append(tr.response()?.errorBody()?.string())
                        .toString()
            }
            else -> return null
        }
    }
}
