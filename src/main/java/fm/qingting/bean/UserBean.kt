/*
 * Holds a user's account, token and profile fields, mostly as nullable strings; Gson annotations
 * map the JSON keys, and binding details sit in a nested UserBindInfo.
 */
package fm.qingting.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class UserBean : Serializable {

    //红包字段 有值为1，没值为0
    var points: String? = null
    var access_token: String? = null
    var level: String? = null
    var sns_type: String? = null
    var is_blocked: String? = null
    var allow_show_favor_album: String? = null
    var balance: String? = null
    var gender: String? = null
    var bind_info: UserBindInfo? = null
    /**
     * Starts at 0 rather than null, unlike the other fields.
     */
    var expires_in: Int? = 0
    var phone_number: String? = null
    var refresh_token: String? = null
    var sns_id: String? = null
    var role: String? = null
    var qingting_id: String? = null
    var description: String? = null
    var avatar: String? = null
    var nick_name: String? = null
    var signature: String? = null
    /**
     * Gson reads this from either userName or username, and writes it as userName.
     */
    @SerializedName(value = "userName", alternate = arrayOf("username"))
    var userName: String? = null
    @SerializedName(value = "userid")
    var userid: String? = null
    var interest_category: String? = null
    var create_time: String? = null
    var weiboname: String? = null
    var area_code: String? = null
    var job: String? = null
    var age: String? = null
    var birthday: String? = null
    var device_id: String? = null
    var location: String? = null
    var receive_peer_notification: String? = null

    /**
     * Returns phone_nick from bind_info, or the literal 未绑定 when bind_info or phone_nick is null.
     */
    fun mobile(): String {
        return bind_info?.phone_nick ?: "未绑定"
    }

}
