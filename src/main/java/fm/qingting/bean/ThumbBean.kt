/*
 * Holds three thumbnail strings by size. SerializedName maps JSON keys such as 200_thumb, which
 * are not valid Kotlin identifiers.
 */
package fm.qingting.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ThumbBean : Serializable {
    @SerializedName("200_thumb")
    var _200_thumb: String? = null
    @SerializedName("400_thumb")
    var _400_thumb: String? = null
    @SerializedName("800_thumb")
    var _800_thumb: String? = null
}
