/*
 * A hot page module: its type, row and col values, and payload.
 */
package fm.qingting.bean

import java.io.Serializable

class HotPageTypeBean : Serializable {
     var type: String? = null
     var row: Int? = null
     var col: Int? = null
     var data: HotPageTypeItemBean? = null
}
