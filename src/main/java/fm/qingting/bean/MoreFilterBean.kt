/*
 * A named group of FilterBean values offered as extra filter choices.
 */
package fm.qingting.bean

import java.io.Serializable

class MoreFilterBean : Serializable {
    var name: String? = null
    var values: List<FilterBean>? = null
}
