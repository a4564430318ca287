package fm.qingting.bean

import java.io.Serializable

/**
 * A filter value (category, group or attribute): its id and the name shown.
 */
open class FilterBean : Serializable {
    /**
     * Both null until set; the filter page uses id 0 for all.
     */
    var id: Int? = null
    var name: String? = null
}
