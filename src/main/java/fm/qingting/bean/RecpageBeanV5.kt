/*
 * Pairs a type code for a recommendation entry with its layout and item data.
 */
package fm.qingting.bean

import java.io.Serializable

class RecpageBeanV5 : Serializable {

    var type: String? = null    //类型： A代表专辑：D代表主播：M代表过宫或图片：

    var data: RecpageTypeData? = null
}
