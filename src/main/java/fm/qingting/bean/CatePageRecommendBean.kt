/*
 * One recommended item in a category page section, carrying display text, image and page links,
 * duration and play count, all nullable.
 */
package fm.qingting.bean

import java.io.Serializable

class CatePageRecommendBean : Serializable {
    var id: Int? = null
    var desc: String? = null
    var title: String? = null
    var category_id: Int? = null
    var type: String? = null

    var duration: Long? = null
    var playcount: String? = null
    var img_url: String? = null
    var page_url: String? = null
}
