/*
 * Room entity for the UserFavor table, one row per string id. Being Serializable lets a whole
 * instance travel as one object, and time defaults to the current epoch seconds when the instance
 * is built.
 */
package fm.qingting.bean

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "UserFavor")
class UserFavorBean : Serializable {
    @PrimaryKey
    var id: String? = null
    var name: String? = null
    var parentid: String? = null
    var catid: String? = null
    var type: Int? = 1
    var album_cover: String? = null
    var update_time: String? = null
    var latest_program: String? = null
    var sticky: Boolean = false
    var sticky_time: Long? = null
    //单位是秒
    var time: Long? = System.currentTimeMillis() / 1000
}
