/*
 * One entry in a hot page module, with display text, counts, an optional link, and a free flag
 * that defaults to true.
 */
package fm.qingting.bean

import java.io.Serializable

class HotPageDataBean : Serializable {
     var title: String? = null
     var recWords: String? = null
     var imgUrl: String? = null
     var playCnt: String? = null
     var score: Int? = null
     var programCnt: Int? = null

     var link: LinkBean? = null
     var urlScheme: String? = null
     var free: Boolean = true
}
