/*
 * Serializable banner entry giving an image, title, type and linked program id.
 */
package fm.qingting.bean

import java.io.Serializable

class BannerBean : Serializable {
    var id: Int? = null
    var type: String? = null
    var img_url: String? = null
    var title: String? = null
    var program_id: Int? = null
}
