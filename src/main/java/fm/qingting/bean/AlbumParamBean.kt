/*
 * Serializable holder for an album's id, title and image URL, all nullable.
 */
package fm.qingting.bean

import java.io.Serializable

class AlbumParamBean: Serializable {

    var id: Int? = null
    var title: String? = null
    var img_url: String? = null

}
