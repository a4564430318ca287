/*
 * Mutable holder for one voucher ticket; selected is a flag that defaults to false, while
 * total_price and fee default to 0.
 */
package fm.qingting.bean

class PaymentTicketBean{
    var types:String? = null;// gift
    var hint:String? = null;// 无门槛
    var coin_name:String? = null;
    var desc:String? = null;
    var name:String? = null;
    var item_type:List<String>? = null;//  高端节目单
    var direct_category:Int? = null;//1
    var start_time:String? = null;
    var expire_time:String? = null;
    var use_code:String? = null;//     xxxxxxxx-xxxx-yyyy
    var total_price:Float = 0f;
    var selected:Boolean = false;
    var fee:Float = 0f;
    /**
     * Unlike fee, ratio is nullable, so readers must handle null.
     */
    var ratio:Float? = 0f;
}
