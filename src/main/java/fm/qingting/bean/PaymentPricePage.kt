/*
 * Groups one price page: three prices defaulting to 0, a default vendor, tips as untyped maps,
 * tickets, account and item.
 */
package fm.qingting.bean

class PaymentPricePage{
    var price:Float = 0f;
    var origin_price:Float = 0f;
    var vip_price:Float = 0f;
    var default_vendor:String? = null;//               "wxpay"
    var payment_tips:List<Map<String, Any>>?=null;
    var tickets:List<PaymentTicketBean>? = null;
    var account:PaymentAccountBean? = null;
    var item:PaymentPriceItem? = null;
}
