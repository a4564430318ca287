/*
 * Plain Serializable record: every field is nullable and starts null, so a purchase carries only
 * the values a caller sets.
 */
package fm.qingting.analyst

import java.io.Serializable

/**
 * One purchase in a payment record.
 */
class ModPurchase : Serializable {
    var count: String? = null
    var itemid: String? = null
    var itemtype: String? = null
    var method: String? = null
    var result: String? = null
    var couponId: String? = null
    var price: Float? = null
    var rmb: Float? = null
    var chanid: Int? = null
}
