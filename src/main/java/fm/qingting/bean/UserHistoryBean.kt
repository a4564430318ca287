/*
 * Room entity for the UserHistory table, keyed by cid. duration, position and playtime start at 0,
 * while ctype and resid start at 5.
 */
package fm.qingting.bean

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "UserHistory")
class UserHistoryBean : Serializable {
    @PrimaryKey
    var cid: Int? = null
    var cname: String? = null
    var catid: Int? = null
    var ctype: Int? = 5
    var pid: Int? = null
    var pname: String? = null
    var duration: Int = 0
    var position: Int = 0
    var playtime: Int = 0
    var resid: Int? = 5
    var cavatar: String? = null
}
