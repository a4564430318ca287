/*
 * Page details whose channel and page name serialize as "c" and "t", with a creation timestamp.
 */
package fm.qingting.analyst

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ModPageInfo : Serializable {
    @SerializedName("c")
    var channelId: String? = null
    @SerializedName("t")
    var pageName: String? = null
    val ts: Long = System.currentTimeMillis()
}
