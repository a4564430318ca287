/*
 * Serializable purchase item; several of its Kotlin property names differ from the JSON keys that
 * Gson maps them to.
 */
package fm.qingting.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PurchaseBean : Serializable {
    var id: String? = null
    var name: String? = null
    var fee: Float = 0.toFloat()
    /**
     * Gson fills this field from either origin_fee or original_fee.
     */
    @SerializedName(value = "origin_fee", alternate = ["original_fee"])
    var originFee: Float = 0.toFloat()
    @SerializedName("vip_fee")
    var vipFee: Float = 0.toFloat()

    @SerializedName("item_type")
    var itemType: Int = 0

    @SerializedName("iscps")
    var isCPS: Boolean = false
    @SerializedName("profit")
    var cpsProfit: Float = 0.toFloat()//CPS分成金额,单位元
    /**
     * A fraction, as in the example 0.585, not a whole percent, even though the key is named
     * percent.
     */
    @SerializedName("percent")
    var cpsPercent: Float = 0.toFloat()//CPS分成比,0.585
}
