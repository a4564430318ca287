/*
 * Room DAO for the rows of the logs table, seen as BeaconBean. It reads them in ascending id
 * order, either all of them or the first count, deletes a batch by id, and inserts one bean or
 * many.
 */
package fm.qingting.log

import android.arch.persistence.room.Dao
import android.arch.persistence.room.Delete
import android.arch.persistence.room.Insert
import android.arch.persistence.room.Query
import kotlin.jvm.JvmSuppressWildcards

@Dao
interface BeaconDao {
    @Query("select * from logs order by id asc")
    fun queryAll(): List<BeaconBean>

    @Query("select * from logs order by id asc limit :count")
    fun query(count: Int): List<BeaconBean>

    @Delete
    @JvmSuppressWildcards
    fun delete(beaconBeans: List<BeaconBean>)

    @Insert
    fun insert(beaconBean: BeaconBean)

    /**
     * Returns one new row id for each bean, in list order.
     */
    @Insert
    @JvmSuppressWildcards
    fun insert(beaconBeans: List<BeaconBean>): LongArray
}
