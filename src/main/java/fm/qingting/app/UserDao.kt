/*
 * Declares a Room data-access interface with insert, delete and select operations over the
 * UserFavor, UserHistory and ProgramRecord tables. Queries returning LiveData re-emit when their
 * table changes. The variants with plain return types run synchronously on the calling thread.
 */
package fm.qingting.app

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean

@Dao
interface UserDao {
    /**
     * REPLACE means an insert whose primary key already exists overwrites that row; the Long
     * returned is the row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: UserFavorBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: UserHistoryBean): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(bean: ProgramRecord): Long


    @Delete
    fun delete(bean: UserFavorBean): Int

    @Delete
    fun delete(history: UserHistoryBean): Int

    @Delete
    fun delete(bean: ProgramRecord): Int


    @Query("SELECT * FROM UserFavor")
    fun listFavor(): LiveData<List<UserFavorBean>>

    @Query("SELECT * FROM UserHistory")
    fun listHistory(): LiveData<List<UserHistoryBean>>

    @Query("SELECT * FROM ProgramRecord")
    fun listProgramRecord(): LiveData<List<ProgramRecord>>

    @Query("SELECT * FROM ProgramRecord where cid = :cid")
    fun listAlbumProgramRecordAsync(cid: Int): LiveData<List<ProgramRecord>>

    /**
     * This is the same query as the LiveData variant above, but it returns the list directly, so
     * the caller blocks until it completes.
     */
    @Query("SELECT * FROM ProgramRecord where cid = :cid")
    fun listAlbumProgramRecord(cid: Int): List<ProgramRecord>

    @Query("SELECT * FROM ProgramRecord where pid = :pid")
    fun findProgramRecord(pid: Int): LiveData<ProgramRecord>

    /**
     * Returns null when no history row has this cid.
     */
    @Query("SELECT * FROM UserHistory where cid = :cid")
    fun findHisstory(cid: Int): UserHistoryBean?

    @Query("SELECT * FROM UserHistory where cid = :cid")
    fun findHisstoryAsync(cid: Int): LiveData<UserHistoryBean>
}
