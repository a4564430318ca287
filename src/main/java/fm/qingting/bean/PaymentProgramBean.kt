/*
 * Serializable price option covering a list of program ids; default marks the preselected option
 * and is false unless set.
 */
package fm.qingting.bean

import java.io.Serializable

class PaymentProgramBean: Serializable {
    var price: Float = 0f//: 100.0,
    var programs: List<Int>? = null//: [1, 2, 3]
    var default = false
    var name: String? = null//:默认
    var program_name: String? = null//:""
}
