/*
 * Room database holding two tables: temp_data for LogBean and logs for BeaconBean, at schema
 * version 4. createOpenHelper supplies the callbacks that create, drop and check the tables, and
 * records an identity hash that Room compares on open to detect a changed schema. The invalidation
 * tracker watches both tables. The two DAO accessors lazily create one shared instance each, bound
 * to this database.
 */
package fm.qingting.log;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class LogDatabase_Impl extends LogDatabase {
  /**
   * volatile so a DAO published by one thread under the lock is fully visible to threads that read
   * it without the lock.
   */
  private volatile LogDao _logDao;

  private volatile BeaconDao _beaconDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 is the schema version; raising it needs matching migrations, and validateMigration
    // checks their result.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows, so id order also
        // follows insert order.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `temp_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT, `content` BLOB)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `logs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT, `content` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The stored hash has to equal the one passed to RoomOpenHelper below, or opening the
        // database fails the integrity check.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"2f11d8c304a8cfe4ecd5751b6c5bc414\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `temp_data`");
        _db.execSQL("DROP TABLE IF EXISTS `logs`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to every callback registered on the database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle and invalidation tracker are set up before the callbacks run, so
        // callbacks can already use the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes name, type, not-null flag and primary-key position, which is 1 for id
        // and 0 for the other columns.
        final HashMap<String, TableInfo.Column> _columnsTempData = new HashMap<String, TableInfo.Column>(3);
        _columnsTempData.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTempData.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsTempData.put("content", new TableInfo.Column("content", "BLOB", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTempData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTempData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTempData = new TableInfo("temp_data", _columnsTempData, _foreignKeysTempData, _indicesTempData);
        final TableInfo _existingTempData = TableInfo.read(_db, "temp_data");
        // A mismatch after migration throws, with both the expected and the found schema in the
        // message.
        if (! _infoTempData.equals(_existingTempData)) {
          throw new IllegalStateException("Migration didn't properly handle temp_data(fm.qingting.log.LogBean).\n"
                  + " Expected:\n" + _infoTempData + "\n"
                  + " Found:\n" + _existingTempData);
        }
        final HashMap<String, TableInfo.Column> _columnsLogs = new HashMap<String, TableInfo.Column>(4);
        _columnsLogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        // time is NOT NULL because BeaconBean holds it as a primitive long.
        _columnsLogs.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsLogs.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsLogs.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLogs = new TableInfo("logs", _columnsLogs, _foreignKeysLogs, _indicesLogs);
        final TableInfo _existingLogs = TableInfo.read(_db, "logs");
        if (! _infoLogs.equals(_existingLogs)) {
          throw new IllegalStateException("Migration didn't properly handle logs(fm.qingting.log.BeaconBean).\n"
                  + " Expected:\n" + _infoLogs + "\n"
                  + " Found:\n" + _existingLogs);
        }
      }
    }, "2f11d8c304a8cfe4ecd5751b6c5bc414");
    // The file name and the open-helper factory both come from the configuration given to Room.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Both tables are emptied in one transaction.
      _db.execSQL("DELETE FROM `temp_data`");
      _db.execSQL("DELETE FROM `logs`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint folds the write-ahead log into the main file; VACUUM runs only when no
      // outer transaction is still open, since SQLite refuses to vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Queries that observe either table are notified when it changes.
    return new InvalidationTracker(this, "temp_data","logs");
  }

  @Override
  public LogDao logDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the check
    // inside the lock keeps two threads from each creating one.
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }

  @Override
  public BeaconDao beaconDao() {
    // Same lazy, locked creation as logDao, here for the logs table.
    if (_beaconDao != null) {
      return _beaconDao;
    } else {
      synchronized(this) {
        if(_beaconDao == null) {
          _beaconDao = new BeaconDao_Impl(this);
        }
        return _beaconDao;
      }
    }
  }
}
