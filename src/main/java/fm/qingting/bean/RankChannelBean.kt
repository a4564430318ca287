/*
 * Extends the channel fields with an optional radio category ID.
 */
package fm.qingting.bean

import java.io.Serializable

open class RankChannelBean : ChannelBean(), Serializable {

    var radio_category_id: Int? = null
}
