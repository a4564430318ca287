package fm.qingting.bean

/**
 * Open base class; PaymentPrePayResult inherits these fields along with their JSON keys.
 */
open class PaymentResult{
    var id:String?  = null;//: 支付记录的 id
    var trade_id:String? = null;// 第三方记录 id
    var state:String? = null;//  wait
    var amount:Float? = null;
    var balance:Float? = null;
    var update_time:String ? = null;
}
