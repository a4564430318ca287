/*
 * Mutable, serializable holder for one payment order; amount and state stay null until set, while
 * fee starts at 0.
 */
package fm.qingting.bean

import java.io.Serializable

class PaymentOrderBean : Serializable {
    var id: String? = null// "id": "xxxxxxxxx"
    var user_id: String? = null//: "xxxxxx",
    var order_time: String? = null
    var amount: Int? = null//: 10 //订单总金额
    var state: String? = null//: "payed/waiting"
    var fee:Float? = 0.0f
}
