/*
 * Serializable podcaster profile; award_open is a String, while sns_open is a Boolean.
 */
package fm.qingting.bean

import java.io.Serializable

class PodcasterBean : Serializable {
    var nick_name: String? = null
    var sns_open: Boolean = false
    var qingting_id: String? = null
    var avatar: String? = null
    var award_open: String? = null
}
