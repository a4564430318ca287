/*
 * Declares a Room DAO for the favourite table. It inserts or replaces a row, deletes a row and
 * observes all rows.
 */
package fm.qingting.app

import android.arch.lifecycle.LiveData
import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.OnConflictStrategy
import android.arch.persistence.room.Query

import fm.qingting.bean.FavouriteBean

@Deprecated("")
@Dao
interface FavouriteDao {

    /**
     * If a row with the same primary key exists it is replaced, and the returned Long is the row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(favourite: FavouriteBean): Long

    @Delete
    fun delete(favourites: FavouriteBean): Int

    /**
     * The LiveData emits the list again each time the favourite table changes.
     */
    @Query("SELECT * FROM favourite")
    fun getAllFavourite(): LiveData<List<FavouriteBean>>
}
