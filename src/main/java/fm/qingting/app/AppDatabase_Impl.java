/*
 * Defines and runs the app's Room database over five tables (favourite, history, UserHistory,
 * UserFavor, ProgramRecord) and hands out one shared UserDao. createOpenHelper wraps a schema
 * delegate in a RoomOpenHelper, and the SQLite helper calls back into that delegate. It calls
 * createAllTables for a new file, validateMigration after an upgrade, and onCreate and onOpen to
 * notify the registered callbacks. onOpen stores the open database in mDatabase and starts the
 * invalidation tracker, which watches the same five table names. clearAllTables empties every
 * table in one transaction. userDao builds its DAO lazily, once, under a lock.
 */
package fm.qingting.app;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
    /**
     * Read without a lock on the fast path of userDao, so it is volatile: once a thread sees a
     * non-null value, it also sees the fully built UserDao_Impl behind it.
     */
    private volatile UserDao _userDao;

    /**
     * Builds the SupportSQLiteOpenHelper from the configured factory, using the configuration's
     * context and database name. The schema callback is a RoomOpenHelper that holds the delegate
     * below plus two hash strings, which it uses for its schema identity check.
     */
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 11 passed to the delegate is the schema version the helper opens or upgrades the
        // database to.
        SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(11) {
            // Every CREATE uses IF NOT EXISTS, so running this on a file that already has some of
            // the tables leaves them and their rows alone. favourite and history share the same 28
            // columns, and any change to one column list should be made in both tables and in
            // validateMigration.
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id is a nullable INTEGER PRIMARY KEY, so in SQLite it aliases the rowid, and a
                // row inserted with a null id gets an id assigned by SQLite.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite` (`id` INTEGER, `title` TEXT, `free_duration` INTEGER, `program_count` INTEGER, `description` TEXT, `update_time` TEXT, `category_id` INTEGER, `large_cover` TEXT, `view_type` INTEGER, `novel_monthly_vip` INTEGER NOT NULL, `channel_vip_sale` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `estimate_program_count` INTEGER, `score` INTEGER, `playcount` TEXT, `latest_program` TEXT, `purchaseid` TEXT, `purchaseitemType` INTEGER, `purchaseoriginFee` REAL, `purchasefee` REAL, `purchasevipFee` REAL, `purchaseisCPS` INTEGER, `purchasecpsProfit` REAL, `purchasecpsPercent` REAL, `purchasename` TEXT, `thumb_200` TEXT, `thumb_400` TEXT, `thumb_800` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`id` INTEGER, `title` TEXT, `free_duration` INTEGER, `program_count` INTEGER, `description` TEXT, `update_time` TEXT, `category_id` INTEGER, `large_cover` TEXT, `view_type` INTEGER, `novel_monthly_vip` INTEGER NOT NULL, `channel_vip_sale` INTEGER NOT NULL, `finished` INTEGER NOT NULL, `estimate_program_count` INTEGER, `score` INTEGER, `playcount` TEXT, `latest_program` TEXT, `purchaseid` TEXT, `purchaseitemType` INTEGER, `purchaseoriginFee` REAL, `purchasefee` REAL, `purchasevipFee` REAL, `purchaseisCPS` INTEGER, `purchasecpsProfit` REAL, `purchasecpsPercent` REAL, `purchasename` TEXT, `thumb_200` TEXT, `thumb_400` TEXT, `thumb_800` TEXT, PRIMARY KEY(`id`))");
                // cid is the NOT NULL primary key, so the table holds at most one row per cid, and
                // a second insert with the same cid conflicts with the first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserHistory` (`cid` INTEGER NOT NULL, `pid` INTEGER, `pname` TEXT, `resid` INTEGER, `cname` TEXT, `cavatar` TEXT, `ctype` INTEGER, `catid` INTEGER, `playtime` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`cid`))");
                // Unlike favourite, this table keys on a TEXT id that may not be null, so no id is
                // assigned automatically.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `UserFavor` (`id` TEXT NOT NULL, `time` INTEGER, `type` INTEGER, `update_time` TEXT, `latest_program` TEXT, `sticky` INTEGER NOT NULL, `parentid` TEXT, `sticky_time` INTEGER, `name` TEXT, `catid` TEXT, `album_cover` TEXT, PRIMARY KEY(`id`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `ProgramRecord` (`pid` INTEGER NOT NULL, `catid` INTEGER NOT NULL, `cid` INTEGER NOT NULL, `position` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, PRIMARY KEY(`pid`))");
                // room_master_table is created after the entity tables. INSERT OR REPLACE on the
                // fixed id keeps it at a single row however often this runs. The stored hash has
                // to stay identical to the first string handed to RoomOpenHelper below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"91b140f49abb3d724f09e67231048f76\")");
            }

            // Drops only the five entity tables, and room_master_table stays. A later
            // createAllTables recreates the tables empty and rewrites the master row.
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `favourite`");
                _db.execSQL("DROP TABLE IF EXISTS `history`");
                _db.execSQL("DROP TABLE IF EXISTS `UserHistory`");
                _db.execSQL("DROP TABLE IF EXISTS `UserFavor`");
                _db.execSQL("DROP TABLE IF EXISTS `ProgramRecord`");
            }

            // Runs each registered RoomDatabase.Callback in list order. When no callbacks were
            // registered, mCallbacks is null and the loop is skipped.
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
                    }
                }
            }

            // The order matters. mDatabase is set first, because the invalidation tracker is
            // initialised on this same connection, and user callbacks run last, so they see the
            // database and tracker already set up.
            public void onOpen(SupportSQLiteDatabase _db) {
                AppDatabase_Impl.this.mDatabase = _db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int _size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int _i = 0; _i < _size; _i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
                    }
                }
            }

            // For each table, builds the expected TableInfo and compares it with TableInfo.read on
            // the live database. The first mismatch throws IllegalStateException, which aborts the
            // open, and later tables are not checked. Each Column takes name, type, notNull and
            // primary-key position. For example, id is ("INTEGER", false, 1): nullable and first
            // key column. novel_monthly_vip is (true, 0): NOT NULL and not a key. Both match the
            // CREATE statement above.
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // The initial capacity matches the 28 columns. Every name put here must appear in
                // the favourite CREATE statement with the same type and nullability.
                HashMap<String, TableInfo.Column> _columnsFavourite = new HashMap<>(28);
                _columnsFavourite.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsFavourite.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsFavourite.put("free_duration", new TableInfo.Column("free_duration", "INTEGER", false, 0));
                _columnsFavourite.put("program_count", new TableInfo.Column("program_count", "INTEGER", false, 0));
                _columnsFavourite.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsFavourite.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0));
                _columnsFavourite.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0));
                _columnsFavourite.put("large_cover", new TableInfo.Column("large_cover", "TEXT", false, 0));
                _columnsFavourite.put("view_type", new TableInfo.Column("view_type", "INTEGER", false, 0));
                _columnsFavourite.put("novel_monthly_vip", new TableInfo.Column("novel_monthly_vip", "INTEGER", true, 0));
                _columnsFavourite.put("channel_vip_sale", new TableInfo.Column("channel_vip_sale", "INTEGER", true, 0));
                _columnsFavourite.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0));
                _columnsFavourite.put("estimate_program_count", new TableInfo.Column("estimate_program_count", "INTEGER", false, 0));
                _columnsFavourite.put("score", new TableInfo.Column("score", "INTEGER", false, 0));
                _columnsFavourite.put("playcount", new TableInfo.Column("playcount", "TEXT", false, 0));
                _columnsFavourite.put("latest_program", new TableInfo.Column("latest_program", "TEXT", false, 0));
                _columnsFavourite.put("purchaseid", new TableInfo.Column("purchaseid", "TEXT", false, 0));
                _columnsFavourite.put("purchaseitemType", new TableInfo.Column("purchaseitemType", "INTEGER", false, 0));
                _columnsFavourite.put("purchaseoriginFee", new TableInfo.Column("purchaseoriginFee", "REAL", false, 0));
                _columnsFavourite.put("purchasefee", new TableInfo.Column("purchasefee", "REAL", false, 0));
                _columnsFavourite.put("purchasevipFee", new TableInfo.Column("purchasevipFee", "REAL", false, 0));
                _columnsFavourite.put("purchaseisCPS", new TableInfo.Column("purchaseisCPS", "INTEGER", false, 0));
                _columnsFavourite.put("purchasecpsProfit", new TableInfo.Column("purchasecpsProfit", "REAL", false, 0));
                _columnsFavourite.put("purchasecpsPercent", new TableInfo.Column("purchasecpsPercent", "REAL", false, 0));
                _columnsFavourite.put("purchasename", new TableInfo.Column("purchasename", "TEXT", false, 0));
                _columnsFavourite.put("thumb_200", new TableInfo.Column("thumb_200", "TEXT", false, 0));
                _columnsFavourite.put("thumb_400", new TableInfo.Column("thumb_400", "TEXT", false, 0));
                _columnsFavourite.put("thumb_800", new TableInfo.Column("thumb_800", "TEXT", false, 0));
                // Empty sets mean no foreign keys and no indices are expected on favourite.
                HashSet<TableInfo.ForeignKey> _foreignKeysFavourite = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesFavourite = new HashSet<>(0);
                TableInfo _infoFavourite = new TableInfo("favourite", _columnsFavourite, _foreignKeysFavourite, _indicesFavourite);
                TableInfo _existingFavourite = TableInfo.read(_db, "favourite");
                // When the expected and stored shapes differ, the message prints both, which shows
                // which column's name, type, nullability or key position drifted.
                if (!_infoFavourite.equals(_existingFavourite)) {
                    throw new IllegalStateException("Migration didn't properly handle favourite(fm.qingting.bean.FavouriteBean).\n Expected:\n" + _infoFavourite + "\n" + " Found:\n" + _existingFavourite);
                }
                // Repeats the favourite check column for column, because history was created with
                // an identical column list.
                HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<>(28);
                _columnsHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
                _columnsHistory.put("title", new TableInfo.Column("title", "TEXT", false, 0));
                _columnsHistory.put("free_duration", new TableInfo.Column("free_duration", "INTEGER", false, 0));
                _columnsHistory.put("program_count", new TableInfo.Column("program_count", "INTEGER", false, 0));
                _columnsHistory.put("description", new TableInfo.Column("description", "TEXT", false, 0));
                _columnsHistory.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0));
                _columnsHistory.put("category_id", new TableInfo.Column("category_id", "INTEGER", false, 0));
                _columnsHistory.put("large_cover", new TableInfo.Column("large_cover", "TEXT", false, 0));
                _columnsHistory.put("view_type", new TableInfo.Column("view_type", "INTEGER", false, 0));
                _columnsHistory.put("novel_monthly_vip", new TableInfo.Column("novel_monthly_vip", "INTEGER", true, 0));
                _columnsHistory.put("channel_vip_sale", new TableInfo.Column("channel_vip_sale", "INTEGER", true, 0));
                _columnsHistory.put("finished", new TableInfo.Column("finished", "INTEGER", true, 0));
                _columnsHistory.put("estimate_program_count", new TableInfo.Column("estimate_program_count", "INTEGER", false, 0));
                _columnsHistory.put("score", new TableInfo.Column("score", "INTEGER", false, 0));
                _columnsHistory.put("playcount", new TableInfo.Column("playcount", "TEXT", false, 0));
                _columnsHistory.put("latest_program", new TableInfo.Column("latest_program", "TEXT", false, 0));
                _columnsHistory.put("purchaseid", new TableInfo.Column("purchaseid", "TEXT", false, 0));
                _columnsHistory.put("purchaseitemType", new TableInfo.Column("purchaseitemType", "INTEGER", false, 0));
                _columnsHistory.put("purchaseoriginFee", new TableInfo.Column("purchaseoriginFee", "REAL", false, 0));
                _columnsHistory.put("purchasefee", new TableInfo.Column("purchasefee", "REAL", false, 0));
                _columnsHistory.put("purchasevipFee", new TableInfo.Column("purchasevipFee", "REAL", false, 0));
                _columnsHistory.put("purchaseisCPS", new TableInfo.Column("purchaseisCPS", "INTEGER", false, 0));
                _columnsHistory.put("purchasecpsProfit", new TableInfo.Column("purchasecpsProfit", "REAL", false, 0));
                _columnsHistory.put("purchasecpsPercent", new TableInfo.Column("purchasecpsPercent", "REAL", false, 0));
                _columnsHistory.put("purchasename", new TableInfo.Column("purchasename", "TEXT", false, 0));
                _columnsHistory.put("thumb_200", new TableInfo.Column("thumb_200", "TEXT", false, 0));
                _columnsHistory.put("thumb_400", new TableInfo.Column("thumb_400", "TEXT", false, 0));
                _columnsHistory.put("thumb_800", new TableInfo.Column("thumb_800", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesHistory = new HashSet<>(0);
                TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
                TableInfo _existingHistory = TableInfo.read(_db, "history");
                if (!_infoHistory.equals(_existingHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle history(fm.qingting.bean.HistoryBean).\n Expected:\n" + _infoHistory + "\n" + " Found:\n" + _existingHistory);
                }
                // UserHistory expects 11 columns. cid is NOT NULL with key position 1, and
                // playtime, position and duration are NOT NULL, matching the CREATE statement.
                HashMap<String, TableInfo.Column> _columnsUserHistory = new HashMap<>(11);
                _columnsUserHistory.put("cid", new TableInfo.Column("cid", "INTEGER", true, 1));
                _columnsUserHistory.put("pid", new TableInfo.Column("pid", "INTEGER", false, 0));
                _columnsUserHistory.put("pname", new TableInfo.Column("pname", "TEXT", false, 0));
                _columnsUserHistory.put("resid", new TableInfo.Column("resid", "INTEGER", false, 0));
                _columnsUserHistory.put("cname", new TableInfo.Column("cname", "TEXT", false, 0));
                _columnsUserHistory.put("cavatar", new TableInfo.Column("cavatar", "TEXT", false, 0));
                _columnsUserHistory.put("ctype", new TableInfo.Column("ctype", "INTEGER", false, 0));
                _columnsUserHistory.put("catid", new TableInfo.Column("catid", "INTEGER", false, 0));
                _columnsUserHistory.put("playtime", new TableInfo.Column("playtime", "INTEGER", true, 0));
                _columnsUserHistory.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsUserHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserHistory = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUserHistory = new HashSet<>(0);
                TableInfo _infoUserHistory = new TableInfo("UserHistory", _columnsUserHistory, _foreignKeysUserHistory, _indicesUserHistory);
                TableInfo _existingUserHistory = TableInfo.read(_db, "UserHistory");
                if (!_infoUserHistory.equals(_existingUserHistory)) {
                    throw new IllegalStateException("Migration didn't properly handle UserHistory(fm.qingting.bean.UserHistoryBean).\n Expected:\n" + _infoUserHistory + "\n" + " Found:\n" + _existingUserHistory);
                }
                // UserFavor's key is the TEXT column id. Apart from id, only sticky is NOT NULL.
                HashMap<String, TableInfo.Column> _columnsUserFavor = new HashMap<>(11);
                _columnsUserFavor.put("id", new TableInfo.Column("id", "TEXT", true, 1));
                _columnsUserFavor.put("time", new TableInfo.Column("time", "INTEGER", false, 0));
                _columnsUserFavor.put("type", new TableInfo.Column("type", "INTEGER", false, 0));
                _columnsUserFavor.put("update_time", new TableInfo.Column("update_time", "TEXT", false, 0));
                _columnsUserFavor.put("latest_program", new TableInfo.Column("latest_program", "TEXT", false, 0));
                _columnsUserFavor.put("sticky", new TableInfo.Column("sticky", "INTEGER", true, 0));
                _columnsUserFavor.put("parentid", new TableInfo.Column("parentid", "TEXT", false, 0));
                _columnsUserFavor.put("sticky_time", new TableInfo.Column("sticky_time", "INTEGER", false, 0));
                _columnsUserFavor.put("name", new TableInfo.Column("name", "TEXT", false, 0));
                _columnsUserFavor.put("catid", new TableInfo.Column("catid", "TEXT", false, 0));
                _columnsUserFavor.put("album_cover", new TableInfo.Column("album_cover", "TEXT", false, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysUserFavor = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesUserFavor = new HashSet<>(0);
                TableInfo _infoUserFavor = new TableInfo("UserFavor", _columnsUserFavor, _foreignKeysUserFavor, _indicesUserFavor);
                TableInfo _existingUserFavor = TableInfo.read(_db, "UserFavor");
                if (!_infoUserFavor.equals(_existingUserFavor)) {
                    throw new IllegalStateException("Migration didn't properly handle UserFavor(fm.qingting.bean.UserFavorBean).\n Expected:\n" + _infoUserFavor + "\n" + " Found:\n" + _existingUserFavor);
                }
                // All six ProgramRecord columns are NOT NULL, and pid alone forms the primary key.
                HashMap<String, TableInfo.Column> _columnsProgramRecord = new HashMap<>(6);
                _columnsProgramRecord.put("pid", new TableInfo.Column("pid", "INTEGER", true, 1));
                _columnsProgramRecord.put("catid", new TableInfo.Column("catid", "INTEGER", true, 0));
                _columnsProgramRecord.put("cid", new TableInfo.Column("cid", "INTEGER", true, 0));
                _columnsProgramRecord.put("position", new TableInfo.Column("position", "INTEGER", true, 0));
                _columnsProgramRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
                _columnsProgramRecord.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
                HashSet<TableInfo.ForeignKey> _foreignKeysProgramRecord = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesProgramRecord = new HashSet<>(0);
                TableInfo _infoProgramRecord = new TableInfo("ProgramRecord", _columnsProgramRecord, _foreignKeysProgramRecord, _indicesProgramRecord);
                TableInfo _existingProgramRecord = TableInfo.read(_db, "ProgramRecord");
                if (!_infoProgramRecord.equals(_existingProgramRecord)) {
                    throw new IllegalStateException("Migration didn't properly handle ProgramRecord(fm.qingting.app.ProgramRecord).\n Expected:\n" + _infoProgramRecord + "\n" + " Found:\n" + _existingProgramRecord);
                }
            }
        }, "91b140f49abb3d724f09e67231048f76", "0b5a5c5efa819d5e3bfd6ba48592bfc3");
        // The factory in the configuration decides which SQLite helper is used. This class only
        // supplies the name, context and schema callback.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build());
    }

    /**
     * Lists every table whose changes observers are told about. A new table left out of this list
     * would never notify them.
     */
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "favourite", "history", "UserHistory", "UserFavor", "ProgramRecord");
    }

    /**
     * Deletes every row but keeps the tables. assertNotMainThread refuses to run this on the main
     * thread.
     */
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase _db = getOpenHelper().getWritableDatabase();
        try {
            // The five deletes share one transaction. If any fails, setTransactionSuccessful is
            // never reached, and endTransaction rolls back all of them.
            beginTransaction();
            _db.execSQL("DELETE FROM `favourite`");
            _db.execSQL("DELETE FROM `history`");
            _db.execSQL("DELETE FROM `UserHistory`");
            _db.execSQL("DELETE FROM `UserFavor`");
            _db.execSQL("DELETE FROM `ProgramRecord`");
            setTransactionSuccessful();
        } finally {
            // The finally block runs whether or not the deletes succeeded. It closes the
            // transaction before the cleanup steps below.
            endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite does not allow VACUUM inside a transaction. The VACUUM is skipped when a
            // caller's outer transaction is still open, as it is when this was called inside one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked locking: after the first call, later calls return the cached DAO straight
     * from the volatile field without taking the lock.
     */
    public UserDao userDao() {
        UserDao userDao;
        if (this._userDao != null) {
            return this._userDao;
        }
        synchronized (this) {
            // Checked again under the lock, because another thread may have created the DAO
            // between the unlocked check and entering synchronized. This keeps exactly one
            // UserDao_Impl per database.
            if (this._userDao == null) {
                this._userDao = new UserDao_Impl(this);
            }
            userDao = this._userDao;
        }
        return userDao;
    }
}
