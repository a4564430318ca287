/*
 * Wraps a server reply in a serializable envelope of code, message, optional data and paging
 * fields. Gson fills it using the alternate JSON keys, so replies with differently named fields
 * map onto one shape. Factory methods build success and failure envelopes. create turns a Retrofit
 * response into an envelope: a successful body that is already a Payload is returned, and
 * otherwise an error envelope carries the HTTP code and error text.
 */
package fm.qingting.util

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import okhttp3.ResponseBody
import retrofit2.Response

open class Payload<T> : Serializable {

    @SerializedName(
            value = "errorno",
            alternate = ["errcode", "code"]
    )
    var code: Int = 0

    @SerializedName(
            value = "errormsg",
            alternate = ["errmsg", "msg"]
    )
    var message: String = ""

    @SerializedName("data")
    var data: T? = null

    @SerializedName("pagesize")
    var pagesize: Int = 0

    @SerializedName(
            value = "page",
            alternate = ["curpage"]
    )
    var page: Int = 0

    @SerializedName("total")
    var total: Int = 0

    /**
     * Set when the object is constructed, so it defaults to the local creation time.
     */
    var timestamp: Long = System.currentTimeMillis()

    var exception: Throwable? = null

    /**
     * An attached exception makes the envelope not ok whatever its code; otherwise code 200, 0 or
     * Errors.OK passes.
     */
    val isOk: Boolean
        get() = exception == null && (code == 200 || code == 0 || code == Errors.OK)

    companion object {
        private val TAG = Payload::class.java.simpleName
        private val gson = Gson()

        @JvmStatic
        @JvmOverloads
        fun <T> ok(code: Int = Errors.OK, message: String = "ok", data: T? = null): Payload<T> {
            return Payload<T>().also {
                it.code = code
                it.message = message
                it.data = data
            }
        }

        @JvmStatic
        @JvmOverloads
        fun <T> error(code: Int = Errors.ERR_UNKNOWN, message: String = "unknown error", exception: Throwable? = null): Payload<T> {
            return Payload<T>().also {
                it.code = code
                it.message = message
                it.exception = exception
            }
        }

        fun <R, T> create(response: Response<R>): Payload<T> = with(response) {
            val code = this.code()
            when {
                // as? checks only the Payload class, not its type argument; a missing body or a
                // body of another class becomes ERR_EMPTY_DATA.
                this.isSuccessful -> body()?.let { it as? Payload<T> } ?: run {
                    error(Errors.ERR_EMPTY_DATA)
                }
                else -> {
                    // The error text is the non-empty error body, else the HTTP status message,
                    // else "http error".
                    error(code, errorBody()?.string().takeUnless { it.isNullOrEmpty() } ?: message()
                    ?: "http error")
                }
            }
        }
    }
}
