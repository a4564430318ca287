/*
 * Carries a user's VIP membership state for an album, held in AlbumBean's UserRelevance.vip field.
 */
package fm.qingting.bean

import java.io.Serializable

class AlbumVipBean : Serializable {
    var user_id: String? = null
    var level = 0
    var expire_time: String? = null
    var state: String? = null
    var benefit = 0f
    var autorenew = 0
    var in_autorenew_period = 0
}
