/*
 * One titled, typed section of the hot page, holding its modules.
 */
package fm.qingting.bean

import java.io.Serializable

class HotPageBean : Serializable {
    var title: String? = null
    var type: String? = null
    var modules: List<HotPageTypeBean>? = null
}
