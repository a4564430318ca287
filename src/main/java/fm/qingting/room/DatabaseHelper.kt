/*
 * Gives access to the app's Room database, named qingting-db, by passing the builder to
 * lazySupplier.call.
 */
package fm.qingting.room

import android.arch.persistence.room.Room
import android.content.Context

import fm.qingting.common.util.LazySupplier

object DatabaseHelper {

    val lazySupplier = LazySupplier<AppDatabase>()

    fun getAppDatabase(context: Context): AppDatabase {
        return lazySupplier.call {
            Room.databaseBuilder(context, AppDatabase::class.java, "qingting-db").build()
        }
    }
}
