/*
 * A serializable name and url pair, nested inside category items.
 */
package fm.qingting.bean

import java.io.Serializable

@Deprecated(message = ">20180416")
class CategoryChildItemBean : Serializable {
    var name: String? = null
    var url: String? = null
}
