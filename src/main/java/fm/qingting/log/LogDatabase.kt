/*
 * Room database with LogBean and BeaconBean tables, at schema version 4, stored in the file
 * fm.qingting.log.db, with one DAO for each table. createDatabase builds a new instance on every
 * call.
 */
package fm.qingting.log

import android.arch.persistence.room.Database
import android.arch.persistence.room.Room
import android.arch.persistence.room.RoomDatabase
import android.content.Context

@Database(entities = arrayOf(LogBean::class, BeaconBean::class), version = 4)
abstract class LogDatabase : RoomDatabase() {
    abstract fun logDao(): LogDao

    abstract fun beaconDao(): BeaconDao
}

fun createDatabase(context: Context): LogDatabase =
    Room.databaseBuilder(context, LogDatabase::class.java, "fm.qingting.log.db").build()
