package fm.qingting.analyst

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import fm.qingting.app.App
import fm.qingting.util.Utils

/**Base class of analytics modules
 * Extend this class with a specific tag such as "BasicInfo"
 */
open class BaseModule(@Transient val TAG: String) {
    /**
     * Gson writes this as "#T", the send time in milliseconds taken when the module object is
     * built.
     */
    @SerializedName("#T")
    val time: Long = System.currentTimeMillis()

    @SerializedName("#D")
    val deviceId: String = Utils.androidId(App.appCtx)

    fun send() {
        send(TAG)
    }

    fun send(tag: String) {
        // Serializes this object, including subclass fields; TAG is marked transient so it is left
        // out of the JSON.
        val json = GSON.toJson(this)
        StatAdapter.send(tag, json)
    }

    companion object {
        /**
         * One shared Gson instance serves every module.
         */
        val GSON: Gson = GsonBuilder().create()
    }

}
