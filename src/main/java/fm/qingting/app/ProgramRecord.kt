package fm.qingting.app

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * Where a program was last left: one row per program id, written with each history entry.
 */
@Entity(tableName = "ProgramRecord")
class ProgramRecord {
    @PrimaryKey
    var pid: Int = 0
    var catid: Int = 0
    var cid: Int = 0
    var position: Int = 0
    var duration: Int = 0
    /**
     * Set when the instance is built, in epoch milliseconds; reset it before rewriting a reused
     * instance.
     */
    var updateTime: Long = System.currentTimeMillis()
}
