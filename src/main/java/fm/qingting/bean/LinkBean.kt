/*
 * Serializable pair of a link type and its content string.
 */
package fm.qingting.bean

import java.io.Serializable

class LinkBean : Serializable {
     var type: String? = null
     var content: String? = null
}
