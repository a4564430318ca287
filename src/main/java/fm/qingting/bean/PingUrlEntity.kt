/*
 * Pairs a url with a host that Gson reads from adapter_key.
 */
package fm.qingting.bean

import com.google.gson.annotations.SerializedName

class PingUrlEntity {
    var url: String? = null

    @SerializedName("adapter_key")
    var host: String? = null
}
