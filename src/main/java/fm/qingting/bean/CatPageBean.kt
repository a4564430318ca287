/*
 * Top level of a category page: its list of sections plus a section id.
 */
package fm.qingting.bean

import java.io.Serializable

class CatPageBean : Serializable {
    var sections: List<CatePageSectionBean>? = null
    var section_id: Int? = null
}
