/*
 * Serializable pair of a numeric badge type and its text content.
 */
package fm.qingting.bean

import java.io.Serializable

class BadgeData : Serializable {
    var type: Int? = null
    var content: String? = null
}
