/*
 * Room queries on the temp_data table behind LogProvider's log URIs. Limited reads take the lowest
 * ids first, and deletes match rows by primary key, so beans that carry only an id are enough.
 */
package fm.qingting.log

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import android.database.Cursor
import kotlin.jvm.JvmSuppressWildcards

@Dao
interface LogDao {
    @Query("select * from temp_data order by id asc")
    fun queryAll(): List<LogBean>

    @Query("select * from temp_data order by id asc limit :count")
    fun query(count: Int): List<LogBean>

    @Delete
    @JvmSuppressWildcards
    fun delete(logBeans: List<LogBean>)

    @Insert
    fun insert(logBean: LogBean)

    @Insert
    @JvmSuppressWildcards
    fun insert(logBeans: List<LogBean>): LongArray

    @Query("select count(*) from temp_data")
    fun checkState(): Cursor
}
