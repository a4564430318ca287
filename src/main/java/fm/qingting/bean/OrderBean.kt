/*
 * One sort order choice, given as a name and an id.
 */
package fm.qingting.bean

import java.io.Serializable

class OrderBean : Serializable {
    var name: String? = null
    var id: String? = null
}
