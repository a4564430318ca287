/*
 * An "OTT_Play" record with version "0.1". Its category, channel, position and program ids
 * serialize as short keys and may be null.
 */
package fm.qingting.analyst

import com.google.gson.annotations.SerializedName

class ModPlay(@SerializedName("cat") val categoryId: Int?, @SerializedName("c") val channelId: Int?, @SerializedName("d") val position: Long?, @SerializedName("p") val programId: Int?) : BaseModule("OTT_Play") {
    @SerializedName("#V")
    val version = "0.1"

}
