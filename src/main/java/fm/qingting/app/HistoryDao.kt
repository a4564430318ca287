/*
 * Declares a Room DAO for the history table. It inserts or replaces a row, deletes a row and
 * observes all rows as LiveData.
 */
package fm.qingting.app

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import fm.qingting.bean.HistoryBean

@Deprecated("")
@Dao
interface HistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: HistoryBean): Long

    /**
     * Returns the number of rows removed, which is 0 when no row matches.
     */
    @Delete
    fun delete(history: HistoryBean): Int

    @Query("SELECT * FROM history")
    fun getAllHistory(): LiveData<List<HistoryBean>>
}
