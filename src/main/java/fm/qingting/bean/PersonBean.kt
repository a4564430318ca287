/*
 * Serializable wrapper holding a single nullable MeberShip value, null by default.
 */
package fm.qingting.bean

import java.io.Serializable

class PersonBean : Serializable {
    var membership: MeberShip? = null//: {},会员实体
}
