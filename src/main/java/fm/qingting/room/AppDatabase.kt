/*
 * Declares the Room database, at schema version 1, that holds the favourite and history tables and
 * exposes a DAO for each.
 */
package fm.qingting.room

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase

import fm.qingting.bean.FavouriteBean
import fm.qingting.bean.HistoryBean

@Database(entities = arrayOf(FavouriteBean::class, HistoryBean::class), version = 1)
abstract class AppDatabase : RoomDatabase() {
    abstract fun favouriteDao(): FavouriteDao
    abstract fun historyDao(): HistoryDao
}
