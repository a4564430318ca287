/*
 * Maps a code-exchange JSON object onto Kotlin properties through Gson @SerializedName, so
 * snake_case keys such as used_number and expire_time fill camelCase fields. All fields are
 * nullable strings, so a missing key leaves null. The companion constants name the known type
 * strings, and CodeType limits type to QINGTING or EXCHANGE at source level only.
 */
package fm.qingting.bean

import android.support.annotation.StringDef
import com.google.gson.annotations.SerializedName

class CodeExchangeBean {
    companion object {
        const val QINGTING = "qingting"
        const val EXCHANGE = "exchange"
        const val VIP = "vip"
        const val TICKET = "ticket"
        const val LIVE = "live"

        const val NOTFOUND = "notfound"
    }

    @CodeType
    @SerializedName("type")
    var type: String? = null


    @SerializedName("sub_type")
    var subType: String? = null

    @SerializedName("from")
     var from: String? = null

    @SerializedName("state")
     var state: String? = null

    @SerializedName("numbers")
     var numbers: String? = null

    @SerializedName("used_number")
     var usedNumber: String? = null

    @SerializedName("use_code")
     var useCode: String? = null

    @SerializedName("channel_name")
     var channelName: String? = null

    @SerializedName("channel_id")
     var channelId: String? = null

    @SerializedName("item_id")
     var itemId: String? = null

    @SerializedName("msg")
     var message: String? = null

    @SerializedName("expire_time")
     var expireTime: String? = null

    @SerializedName("start_time")
     var startTime: String? = null

    @SerializedName("duration")
     var duration: String? = null

    @SerializedName("price")
     var price: String? = null

    @SerializedName("amount")
     var amount: String? = null



    /**
     * SOURCE retention drops the annotation after compilation, so it has no effect at run time.
     */
    @Retention(AnnotationRetention.SOURCE)
    @StringDef(QINGTING, EXCHANGE)
    annotation class CodeType
}
