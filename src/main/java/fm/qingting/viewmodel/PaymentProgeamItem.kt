/*
 * Serializable holder for program ids with a label and price.
 */
package fm.qingting.viewmodel

import java.io.Serializable

class PaymentProgeamItem:Serializable {
    var programIds: IntArray?=null
    var label = ""
    var price = 0.0f
}
