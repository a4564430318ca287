/*
 * A serializable sale status, defaulting to unpaid, with a nullable list of paid program ids.
 */
package fm.qingting.bean

import java.io.Serializable

class UserRelevanceBean : Serializable {
    var sale_status = "unpaid"
    var paid_program_ids: List<String>? = null
}
