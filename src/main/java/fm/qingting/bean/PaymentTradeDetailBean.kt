/*
 * Mutable record of one payment trade, with nullable strings for its ids, state, vendor and times.
 */
package fm.qingting.bean

class PaymentTradeDetailBean{
    var id:String? = null;//: 支付记录的 id
    var trade_id:String? = null;//: 第三方记录 id
    var order:String? = null;
    var state:String? = null;// wait|success|refund|cancel
    /**
     * amount starts at 1, not 0, when never assigned.
     */
    var amount:Int = 1
    var tickets_code:List<String>? = null;//  []
    var description:String? = null;//   青听会员
    var vendor:String? = null;//  weezen
    var update_time:String? = null;
    var paid_time:String? = null;
}
