/*
 * Module payload: a title, a urlScheme and the list of entries.
 */
package fm.qingting.bean

import java.io.Serializable

class HotPageTypeItemBean : Serializable {
     var title: String? = null
     var urlScheme: String? = null
     var data: List<HotPageDataBean>? = null
}
