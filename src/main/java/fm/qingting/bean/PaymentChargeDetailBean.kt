package fm.qingting.bean

/**
 * Field names mirror the server's JSON keys, so renaming one breaks parsing unless it gets a
 * SerializedName annotation.
 */
class PaymentChargeDetailBean{
    var _id:String? = null;//: 充值记录的id
    var user_id:String? = null;//: 充值用户的id
    var tickets_code:List<String>? = null;//: ["code"], // 充值时可使用的代金券
    var type:String? = null;//: "aliscan", // 充值平台(wxpubpay)
    var vendor:String ? = null;//: "alipay", // 充值的方式(aliscan/wx_pub)
    /**
     * Amounts default to zero, so a missing key reads as zero, not as absent.
     */
    var amount:Float = 0f;//: 0, // 充值的金额
    var before_balance:Float = 0f;//: 0, // 充值之前的余额
    var balance:Float = 0f;//: 0,
    // 充值之后的余额
    var state:String ? = null;//: "wait", // 充值的状态（wait/success）
    var create_time:String ? = null;
    var update_time:String ? = null;
    var callback_time:String ? = null;
    var trade_id:String ? = null;// 第三方记录 id
}
