/*
 * A generic response envelope that Gson fills from the errorno, errormsg, data, total, page and
 * pagesize JSON keys. The companion builds error payloads whose data is null.
 */
package fm.qingting.bean

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import fm.qingting.util.Errors

open class Payload<T>() {
    companion object {
        private const val TAG = "Payload"
        private val gson = Gson()

        /**
         * Data stays null and e is kept in exception for callers to inspect.
         */
        fun of(code: Int, message: String, e: Throwable): Payload<*> {
            val payload = Payload<Any?>(code, message, null)
            payload.exception = e
            return payload
        }

        fun of(code: Int, message: String): Payload<*> {
            return Payload<Any?>(code, message, null)
        }
    }

    @SerializedName("errorno")
    var code: Int = 0
    @SerializedName("errormsg")
    var message: String = ""
    @SerializedName("data")
    var data: T? = null

    constructor(code: Int, message: String, data: T? = null) : this() {
        this.code = code
        this.message = message
        this.data = data
    }

    /**
     * Returns a new payload with code Errors.OK. It neither reads nor changes the receiver.
     */
    fun ok(message: String): Payload<*> {
        return Payload<Any?>(Errors.OK, message, null)
    }

    var exception: Throwable? = null
    @SerializedName("total")
    var total: Int = 0
    @SerializedName("page")
    var page: Int = 0
    @SerializedName("pagesize")
    var pagesize: Int = 0

    var timestamp: Long = System.currentTimeMillis()
    /**
     * Both 0 and Errors.OK count as success, so either convention passes.
     */
    val isOk: Boolean
        get() = code == 0 || code == Errors.OK
}
