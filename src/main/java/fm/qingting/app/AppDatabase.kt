/*
 * Room database holding favourites, history and program records, with userDao as its single access
 * interface; get passes LazySupplier a builder that opens the file fm.qingting.db.
 */
package fm.qingting.app

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context
import fm.qingting.bean.FavouriteBean
import fm.qingting.bean.HistoryBean
import fm.qingting.bean.UserFavorBean
import fm.qingting.bean.UserHistoryBean
import fm.qingting.common.util.LazySupplier

@Database(entities = arrayOf(FavouriteBean::class, HistoryBean::class, UserHistoryBean::class, UserFavorBean::class, ProgramRecord::class), version = 11)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao

    companion object {

        val lazySupplier = LazySupplier<AppDatabase>()

        fun get(context: Context): AppDatabase {
            return lazySupplier.get {
                Room.databaseBuilder(context, AppDatabase::class.java, "fm.qingting.db")
                        .fallbackToDestructiveMigration()
                        .build()
            }
        }
    }
}
