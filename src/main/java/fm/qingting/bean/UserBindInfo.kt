/*
 * Records, for each login platform, the linked nickname and a bind flag, plus the main account's
 * ID and type.
 */
package fm.qingting.bean

class UserBindInfo {

    var qq_nick: String? = null

    var tencent_nick: String? = null

    var wechat_nick: String? = null

    /**
     * Bind flags are nullable Booleans that start as false, so readers must handle null too.
     */
    var qq_bind: Boolean? = false

    var xiaomi_nick: String? = null

    var weibo_nick: String? = null

    var baidu_nick: String? = null

    var phone_nick: String? = null

    var huawei_nick: String? = null

    var huawei_bind: Boolean? = false

    var tencent_bind: Boolean? = false

    var xiaomi_bind: Boolean? = false

    var phone_bind: Boolean? = false

    var wechat_bind: Boolean? = false

    var main_account_id: String? = null

    /**
     * Starts at 5, the only field here whose default is neither null nor false.
     */
    var main_account_type: Int? = 5

    var weibo_bind: Boolean? = false

    var baidu_bind: Boolean? = false

}
