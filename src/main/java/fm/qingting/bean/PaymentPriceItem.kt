/*
 * Plain mutable record for one priced item; every string field is nullable, while the fees and
 * ratio default to zero and each boolean flag defaults to false.
 */
package fm.qingting.bean

class PaymentPriceItem{
    var _id:String? = null;
    var _purchase_entity:String? = null;
    var name:String? = null;
    var item_source:String? = null;//  spec
    var duration:String? = null;//30day
    var original_fee:Float= 0f;//      30
    /**
     * Nothing in this class links fee to original_fee or derives ratio from them.
     */
    var fee:Float = 0f;//     30
    var autorenew:Boolean = false;
    var recommend:Boolean = false;
    var disabled:Boolean = false;
    var type:String? = null;//           single|renew
    var desc:String? = null;//         Soon，单点包年
    var channel_id:String? = null;

    var benefit:Boolean = false;
    var not_ticket:Boolean = false;
    var create_time:String? = null;
    var single:Boolean = false;
    var ratio:Float= 0f;//        0.33
}
