/*
 * Hands the shared LazySupplier a lambda that builds the Room AppDatabase stored in the file
 * fm.qingting.db.
 */
package fm.qingting.app

import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

import fm.qingting.common.util.LazySupplier

object RoomHelper {
    val lazySupplier = LazySupplier<AppDatabase>()

    fun getDatabase(context: Context): AppDatabase {
        return lazySupplier.get {
            // If the schema version changes and no migration is defined, Room drops and rebuilds
            // the tables.
            Room.databaseBuilder(context, AppDatabase::class.java, "fm.qingting.db")
                    .fallbackToDestructiveMigration()
                    .build()
        }
    }
}
