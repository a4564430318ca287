/*
 * Defines the SQLite schema behind the app database and hands out its two DAOs. createOpenHelper
 * plugs a RoomOpenHelper delegate into the configured helper factory. That delegate creates the
 * favourite and history tables on a fresh database and checks after a migration that both still
 * match the expected layout. On open it records the database and starts invalidation tracking
 * before running any registered callbacks. createInvalidationTracker names the tables whose writes
 * notify observers, and each DAO accessor lazily builds one shared instance bound to this
 * database.
 */
package fm.qingting.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Created lazily, once; volatile so a thread on the unsynchronized fast path in favouriteDao
   * sees a fully constructed object, not a reference published before its constructor finished.
   */
  private volatile FavouriteDao _favouriteDao;

  /**
   * Same lazy, volatile single-instance pattern, filled by historyDao.
   */
  private volatile HistoryDao _historyDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate version 1 is the schema version. The identity hash given as the last argument must
    // equal the string written into room_master_table, because RoomOpenHelper compares the stored
    // hash with it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Both tables share one layout: every column is nullable and id is the primary key. The
        // purchase and thumb columns hold flattened fields of nested objects, which
        // FavouriteDao_Impl writes and rebuilds.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite` (`id` INTEGER, `title` TEXT, `free_duration` INTEGER, `program_count` INTEGER, `description` TEXT, `update_time` TEXT, `category_id` INTEGER, `large_cover` TEXT, `view_type` INTEGER, `novel_monthly_vip` INTEGER, `finished` INTEGER, `estimate_program_count` INTEGER, `score` INTEGER, `playcount` TEXT, `latest_program` TEXT, `purchaseid` TEXT, `purchaseitem_type` INTEGER, `_200_thumb` TEXT, `_400_thumb` TEXT, `_800_thumb` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER, `title` TEXT, `free_duration` INTEGER, `program_count` INTEGER, `description` TEXT, `update_time` TEXT, `category_id` INTEGER, `large_cover` TEXT, `view_type` INTEGER, `novel_monthly_vip` INTEGER, `finished` INTEGER, `estimate_program_count` INTEGER, `score` INTEGER, `playcount` TEXT, `latest_program` TEXT, `purchaseid` TEXT, `purchaseitem_type` INTEGER, `_200_thumb` TEXT, `_400_thumb` TEXT, `_800_thumb` TEXT, PRIMARY KEY(`id`))");
        // IF NOT EXISTS and INSERT OR REPLACE make this step repeatable. dropAllTables leaves
        // room_master_table in place, so a later createAllTables must not fail on it and just
        // overwrites the single hash row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c19e79142a26382f4dc37dd21dcbf587\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; the master table survives and createAllTables
        // rewrites its row.
        _db.execSQL("DROP TABLE IF EXISTS `favourite`");
        _db.execSQL("DROP TABLE IF EXISTS `history`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks is null when no callbacks were registered, hence the guard. Callbacks run in
        // registration order, after the tables have been created.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database is stored and the invalidation tracker initialised before any user callback
        // runs, so a callback that queries or observes tables finds both ready.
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
        // Expected shape of the favourite table after a migration. Each Column gives name, SQL
        // type, a not-null flag (false everywhere) and primary-key position. 1 marks id as the
        // only key column and 0 means not in the key.
        final HashMap<String, TableInfo.Column> _columnsFavourite = new HashMap<String, TableInfo.Column>(20);
        _columnsFavourite.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsFavourite.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsFavourite.put("free_duration", new TableInfo.Column("free_duration", "INTEGER", false, 0));
        _columnsFavourite.put("program_count", new TableInfo.Column("program_count", "INTEGER", false, 0));
        _columnsFavourite.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsFavourite.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0));
        _columnsFavourite.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0));
        _columnsFavourite.put("large_cover", new TableInfo.Column("large_cover", "TEXT", false, 0));
        _columnsFavourite.put("view_type", new TableInfo.Column("view_type", "INTEGER", false, 0));
        _columnsFavourite.put("novel_monthly_vip", new TableInfo.Column("novel_monthly_vip", "INTEGER", false, 0));
        _columnsFavourite.put("finished", new TableInfo.Column("finished", "INTEGER", false, 0));
        _columnsFavourite.put("estimate_program_count", new TableInfo.Column("estimate_program_count", "INTEGER", false, 0));
        _columnsFavourite.put("score", new TableInfo.Column("score", "INTEGER", false, 0));
        _columnsFavourite.put("playcount", new TableInfo.Column("playcount", "TEXT", false, 0));
        _columnsFavourite.put("latest_program", new TableInfo.Column("latest_program", "TEXT", false, 0));
        _columnsFavourite.put("purchaseid", new TableInfo.Column("purchaseid", "TEXT", false, 0));
        _columnsFavourite.put("purchaseitem_type", new TableInfo.Column("purchaseitem_type", "INTEGER", false, 0));
        _columnsFavourite.put("_200_thumb", new TableInfo.Column("_200_thumb", "TEXT", false, 0));
        _columnsFavourite.put("_400_thumb", new TableInfo.Column("_400_thumb", "TEXT", false, 0));
        _columnsFavourite.put("_800_thumb", new TableInfo.Column("_800_thumb", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavourite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavourite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavourite = new TableInfo("favourite", _columnsFavourite, _foreignKeysFavourite, _indicesFavourite);
        // TableInfo.read inspects the live table, and equals also compares foreign keys and
        // indices. A migration that adds, drops, retypes or renames a column, or adds an index,
        // fails here with both layouts in the message.
        final TableInfo _existingFavourite = TableInfo.read(_db, "favourite");
        if (! _infoFavourite.equals(_existingFavourite)) {
          throw new IllegalStateException("Migration didn't properly handle favourite(fm.qingting.bean.FavouriteBean).\n"
                  + " Expected:\n" + _infoFavourite + "\n"
                  + " Found:\n" + _existingFavourite);
        }
        // The history table is checked the same way against an identical column set. favourite is
        // checked first, and a mismatch in either table aborts the open.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(20);
        _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsHistory.put("free_duration", new TableInfo.Column("free_duration", "INTEGER", false, 0));
        _columnsHistory.put("program_count", new TableInfo.Column("program_count", "INTEGER", false, 0));
        _columnsHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
        _columnsHistory.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0));
        _columnsHistory.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0));
        _columnsHistory.put("large_cover", new TableInfo.Column("large_cover", "TEXT", false, 0));
        _columnsHistory.put("view_type", new TableInfo.Column("view_type", "INTEGER", false, 0));
        _columnsHistory.put("novel_monthly_vip", new TableInfo.Column("novel_monthly_vip", "INTEGER", false, 0));
        _columnsHistory.put("finished", new TableInfo.Column("finished", "INTEGER", false, 0));
        _columnsHistory.put("estimate_program_count", new TableInfo.Column("estimate_program_count", "INTEGER", false, 0));
        _columnsHistory.put("score", new TableInfo.Column("score", "INTEGER", false, 0));
        _columnsHistory.put("playcount", new TableInfo.Column("playcount", "TEXT", false, 0));
        _columnsHistory.put("latest_program", new TableInfo.Column("latest_program", "TEXT", false, 0));
        _columnsHistory.put("purchaseid", new TableInfo.Column("purchaseid", "TEXT", false, 0));
        _columnsHistory.put("purchaseitem_type", new TableInfo.Column("purchaseitem_type", "INTEGER", false, 0));
        _columnsHistory.put("_200_thumb", new TableInfo.Column("_200_thumb", "TEXT", false, 0));
        _columnsHistory.put("_400_thumb", new TableInfo.Column("_400_thumb", "TEXT", false, 0));
        _columnsHistory.put("_800_thumb", new TableInfo.Column("_800_thumb", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(_db, "history");
        if (! _infoHistory.equals(_existingHistory)) {
          throw new IllegalStateException("Migration didn't properly handle history(fm.qingting.bean.HistoryBean).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }
      }
    }, "c19e79142a26382f4dc37dd21dcbf587");
    // The open callback above is the only path from the SQLite helper back into this class. The
    // factory in the configuration picks the concrete helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openCallback)
            .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Lists the tracked tables. The favourite query in FavouriteDao_Impl observes "favourite", so
    // any table a DAO observer names must appear here.
    return new InvalidationTracker(this, "favourite","history");
  }

  @Override
  public FavouriteDao favouriteDao() {
    // Double-checked locking. The unsynchronized read serves later calls cheaply, and the second
    // null check inside the lock stops two threads that both saw null from each building a DAO.
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }

  @Override
  public HistoryDao historyDao() {
    // Same double-checked pattern, using the same lock on this database object.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }
}
