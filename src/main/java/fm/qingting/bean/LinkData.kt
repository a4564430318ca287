/*
 * Holds a link's type and content strings, plus a source string.
 */
package fm.qingting.bean

import java.io.Serializable

class LinkData: Serializable{
     var type:String? = null
     var content:String? = null
     var source: String? = null
}
