/*
 * Membership details held as nullable strings; the Int fields benefit and pop default to 0 rather
 * than null.
 */
package fm.qingting.bean

import java.io.Serializable

class MeberShip:Serializable{
    var title:String?= null
    var desc:String?= null
    var intro_url:String?= null
    var promotion: String? = null
    var url:String?= null
    var state: String? = null
    var benefit:Int = 0
    var pop_image: String? = null
    var pop_url: String? = null
    var pop:Int = 0
}
