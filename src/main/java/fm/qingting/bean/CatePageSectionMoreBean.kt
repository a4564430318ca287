/*
 * Describes a section's more entry by a type and an attr_ids string.
 */
package fm.qingting.bean

import java.io.Serializable

class CatePageSectionMoreBean : Serializable {
    var type: String? = null
    var attr_ids: String? = null
}
