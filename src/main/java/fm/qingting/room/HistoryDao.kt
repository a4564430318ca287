/*
 * Room access to the history table: it observes all rows and inserts or deletes single rows.
 */
package fm.qingting.room

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import fm.qingting.bean.HistoryBean

@Dao
interface HistoryDao {
    /**
     * The LiveData re-emits the full list after each change to the table.
     */
    @Query("SELECT * FROM history")
    fun getAllHistory(): LiveData<List<HistoryBean>>

    /**
     * REPLACE overwrites a row that has the same primary key; the row id is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(history: HistoryBean):Long

    /**
     * Matches by primary key and returns the count of rows removed.
     */
    @Delete
    fun delete(history: HistoryBean): Int

}
