/*
 * One section of a category page, holding its name, style, recommended items and an optional more
 * entry described by CatePageSectionMoreBean.
 */
package fm.qingting.bean

import java.io.Serializable

class CatePageSectionBean : Serializable {
    var name: String? = null
    var recommends: List<CatePageRecommendBean>? = null
    var id: Int? = null
    var h_person_rec: Int? = null

    var t_group_type: String? = null
    var style: String? = null

    //更多
    var more: CatePageSectionMoreBean? = null

}
