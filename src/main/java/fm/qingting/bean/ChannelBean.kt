/*
 * Holds one channel's data in mutable nullable fields, open so other classes can extend it, and
 * Serializable so instances can pass through Java serialization.
 */
package fm.qingting.bean

import java.io.Serializable

open class ChannelBean : Serializable {
    /**
     * autobuy and renewable default to false rather than null, so a missing value reads as false.
     */
    var autobuy                   = false
    var cover: String?    = null
    var description: String? = null
    var fee: Float? = null
    //id
    var id: Int? = null
    var item_id: String?   = null
    //item_type
    var item_type:Int? = null
    var playcount: String?    = null
    var program_count: Int? = null
    var renewable                 = false
    var score: Int? = null
    var state: String?    = null
    var title: String?    = null
    var update_time: String? = null
}
