/*
 * Stores and reads three kinds of records in a RoomDatabase: history rows in UserHistory,
 * favourite rows in UserFavor and per-program playback rows in ProgramRecord. Writes go through
 * insertion and deletion adapters built once in the constructor. Each write opens a transaction,
 * runs its adapter, marks success and ends the transaction in a finally block. Reads come in two
 * forms: blocking lookups that query once and release their statement at once, and LiveData
 * queries that bind their statement once, re-run it on every recompute and release it only at
 * finalization. Each read copies cursor columns, looked up by name, into new bean objects.
 */
package fm.qingting.app;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker.Observer;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import fm.qingting.bean.UserFavorBean;
import fm.qingting.bean.UserHistoryBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Implements UserDao for one database instance. The six adapter fields are the only state kept
 * between calls; each query method acquires its own statement.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public class UserDao_Impl implements UserDao {
  // Every transaction, query and invalidation-tracker registration in this class goes through this
  // database, and each adapter is built against it.
  private final RoomDatabase __db;

  // Upsert statement for UserHistory rows, used only by insert(UserHistoryBean).
  private final EntityInsertionAdapter __insertionAdapterOfUserHistoryBean;

  private final EntityInsertionAdapter __insertionAdapterOfUserFavorBean;

  private final EntityInsertionAdapter __insertionAdapterOfProgramRecord;

  // Each deletion adapter matches on one column: cid for history, id for favourites and pid for
  // program records. The other fields of the passed entity play no part in which rows are removed.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserHistoryBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfUserFavorBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfProgramRecord;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The eleven placeholders are filled in the order of the column list in createQuery. Bind
    // positions 1 to 11 must stay aligned with that list if a column is added, removed or
    // reordered, or values will land in the wrong columns.
    this.__insertionAdapterOfUserHistoryBean = new EntityInsertionAdapter<UserHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a row that breaks a unique constraint makes SQLite delete the
        // conflicting row and insert this one. Saving history again for the same key therefore
        // overwrites the old row instead of failing.
        return "INSERT OR REPLACE INTO `UserHistory`(`cid`,`pid`,`pname`,`resid`,`cname`,`cavatar`,`ctype`,`catid`,`playtime`,`position`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHistoryBean value) {
        // Boxed fields are tested for null and bound as SQL NULL. Otherwise bindLong widens the
        // Integer to a long, so a cid of 42 is bound as 42L.
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCid());
        }
        if (value.getPid() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getPid());
        }
        if (value.getPname() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPname());
        }
        if (value.getResid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getResid());
        }
        if (value.getCname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCname());
        }
        if (value.getCavatar() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCavatar());
        }
        if (value.getCtype() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCtype());
        }
        if (value.getCatid() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCatid());
        }
        // playtime, position and duration are bound with no null test, unlike the fields above.
        // The read paths likewise fetch them with getInt and no isNull test.
        stmt.bindLong(9, value.getPlaytime());
        stmt.bindLong(10, value.getPosition());
        stmt.bindLong(11, value.getDuration());
      }
    };
    this.__insertionAdapterOfUserFavorBean = new EntityInsertionAdapter<UserFavorBean>(__db) {
      @Override
      public String createQuery() {
        // The favourite column list mixes text keys (id, parentid, catid) with numeric time
        // fields. The bind code below must keep each placeholder's type in step with it.
        return "INSERT OR REPLACE INTO `UserFavor`(`id`,`time`,`type`,`update_time`,`latest_program`,`sticky`,`parentid`,`sticky_time`,`name`,`catid`,`album_cover`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavorBean value) {
        // id is bound as text. It is also the column the favourite deletion adapter matches on.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTime() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getTime());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getType());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdate_time());
        }
        if (value.getLatest_program() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLatest_program());
        }
        // sticky is stored as an integer flag: true binds 1 and false binds 0. listFavor turns any
        // nonzero value back into true.
        final int _tmp;
        _tmp = value.getSticky() ? 1 : 0;
        stmt.bindLong(6, _tmp);
        if (value.getParentid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getParentid());
        }
        if (value.getSticky_time() == null) {
          stmt.bindNull(8);
        } else {
          // sticky_time is a Long that is widened into bindLong. A null value is stored as SQL
          // NULL, and listFavor reads it back as null through its isNull test.
          stmt.bindLong(8, value.getSticky_time());
        }
        if (value.getName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getName());
        }
        if (value.getCatid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCatid());
        }
        if (value.getAlbum_cover() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAlbum_cover());
        }
      }
    };
    // All six ProgramRecord values are bound with bindLong and no null tests. The int fields are
    // widened, and updateTime is the one read back with getLong.
    this.__insertionAdapterOfProgramRecord = new EntityInsertionAdapter<ProgramRecord>(__db) {
      @Override
      public String createQuery() {
        // Same replace-on-conflict behaviour as the other two inserts. A record saved again for
        // the same key replaces the earlier row.
        return "INSERT OR REPLACE INTO `ProgramRecord`(`pid`,`catid`,`cid`,`position`,`duration`,`updateTime`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramRecord value) {
        stmt.bindLong(1, value.getPid());
        stmt.bindLong(2, value.getCatid());
        stmt.bindLong(3, value.getCid());
        stmt.bindLong(4, value.getPosition());
        stmt.bindLong(5, value.getDuration());
        stmt.bindLong(6, value.getUpdateTime());
      }
    };
    this.__deletionAdapterOfUserHistoryBean = new EntityDeletionOrUpdateAdapter<UserHistoryBean>(__db) {
      @Override
      public String createQuery() {
        // Binding NULL here makes WHERE cid = NULL, which is never true in SQL. Deleting a history
        // bean whose cid is null therefore removes nothing, and delete returns 0.
        return "DELETE FROM `UserHistory` WHERE `cid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserHistoryBean value) {
        if (value.getCid() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getCid());
        }
      }
    };
    this.__deletionAdapterOfUserFavorBean = new EntityDeletionOrUpdateAdapter<UserFavorBean>(__db) {
      @Override
      public String createQuery() {
        // As with history, a favourite whose id is null matches no row, because the comparison
        // with NULL is never true.
        return "DELETE FROM `UserFavor` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFavorBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__deletionAdapterOfProgramRecord = new EntityDeletionOrUpdateAdapter<ProgramRecord>(__db) {
      @Override
      public String createQuery() {
        // Only pid is bound, so every row with that pid is removed whatever its cid or catid.
        return "DELETE FROM `ProgramRecord` WHERE `pid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ProgramRecord value) {
        stmt.bindLong(1, value.getPid());
      }
    };
  }

  // Runs the upsert inside a transaction and returns the row id the adapter reports. If
  // insertAndReturnId throws, setTransactionSuccessful is skipped, and endTransaction in the
  // finally block rolls the transaction back.
  @Override
  public long insert(UserHistoryBean info) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserHistoryBean.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as the history insert, applied to UserFavor.
  @Override
  public long insert(UserFavorBean info) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfUserFavorBean.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern, applied to ProgramRecord.
  @Override
  public long insert(ProgramRecord info) {
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfProgramRecord.insertAndReturnId(info);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // _total starts at 0 and adds the affected-row count from handle. Deleting the same bean twice
  // gives 1 then 0, and a failure inside handle rolls back through the finally block.
  @Override
  public int delete(UserHistoryBean history) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfUserHistoryBean.handle(history);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many UserFavor rows had the bean's id, using the same transaction pattern as the
  // history delete.
  @Override
  public int delete(UserFavorBean history) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfUserFavorBean.handle(history);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns how many ProgramRecord rows had the record's pid. That can be more than one if several
  // rows share a pid.
  @Override
  public int delete(ProgramRecord history) {
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfProgramRecord.handle(history);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a LiveData that re-reads the whole UserHistory table each time the table changes. The
  // query runs in compute, not on the calling thread.
  @Override
  public LiveData<List<UserHistoryBean>> listHistory() {
    final String _sql = "SELECT * FROM UserHistory";
    // The statement takes no arguments and is kept for the life of the LiveData. compute re-runs
    // it on every refresh, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UserHistoryBean>>() {
      private Observer _observer;

      @Override
      protected List<UserHistoryBean> compute() {
        // The observer is created and registered on the first compute only, thanks to the null
        // check. The tracker holds it weakly, so the registration lasts while this object keeps
        // its _observer reference.
        if (_observer == null) {
          _observer = new Observer("UserHistory") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Any write to UserHistory, including the insert and delete methods above, lands
              // here. invalidate() marks the value stale so that compute runs again.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The cursor is closed in the finally block even if mapping a row throws. The statement
        // itself stays open for later computes.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up by column name once per query. getColumnIndexOrThrow throws if a
          // name is missing, so renaming a column without updating these strings fails at read
          // time.
          final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfPname = _cursor.getColumnIndexOrThrow("pname");
          final int _cursorIndexOfResid = _cursor.getColumnIndexOrThrow("resid");
          final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
          final int _cursorIndexOfCavatar = _cursor.getColumnIndexOrThrow("cavatar");
          final int _cursorIndexOfCtype = _cursor.getColumnIndexOrThrow("ctype");
          final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
          final int _cursorIndexOfPlaytime = _cursor.getColumnIndexOrThrow("playtime");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          // Capacity comes from the row count. The query has no ORDER BY, so list order is
          // whatever order SQLite returns, and an empty table yields an empty list, not null.
          final List<UserHistoryBean> _result = new ArrayList<UserHistoryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserHistoryBean _item;
            _item = new UserHistoryBean();
            final Integer _tmpCid;
            // Testing isNull before getInt keeps SQL NULL as a null Integer instead of reading it
            // as a number.
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getInt(_cursorIndexOfCid);
            }
            _item.setCid(_tmpCid);
            final Integer _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            }
            _item.setPid(_tmpPid);
            final String _tmpPname;
            // Text columns are read with getString directly, with no isNull test.
            _tmpPname = _cursor.getString(_cursorIndexOfPname);
            _item.setPname(_tmpPname);
            final Integer _tmpResid;
            if (_cursor.isNull(_cursorIndexOfResid)) {
              _tmpResid = null;
            } else {
              _tmpResid = _cursor.getInt(_cursorIndexOfResid);
            }
            _item.setResid(_tmpResid);
            final String _tmpCname;
            _tmpCname = _cursor.getString(_cursorIndexOfCname);
            _item.setCname(_tmpCname);
            final String _tmpCavatar;
            _tmpCavatar = _cursor.getString(_cursorIndexOfCavatar);
            _item.setCavatar(_tmpCavatar);
            final Integer _tmpCtype;
            if (_cursor.isNull(_cursorIndexOfCtype)) {
              _tmpCtype = null;
            } else {
              _tmpCtype = _cursor.getInt(_cursorIndexOfCtype);
            }
            _item.setCtype(_tmpCtype);
            final Integer _tmpCatid;
            if (_cursor.isNull(_cursorIndexOfCatid)) {
              _tmpCatid = null;
            } else {
              _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
            }
            _item.setCatid(_tmpCatid);
            final int _tmpPlaytime;
            // playtime, position and duration go into primitive ints with no isNull test, matching
            // how they are bound on insert.
            _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
            _item.setPlaytime(_tmpPlaytime);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement is released only when this object is finalized, because every compute
      // needs it until then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Blocking lookup on the caller's thread. It binds cid, maps at most one row and releases the
  // statement in the finally block, since the statement is used only once.
  @Override
  public UserHistoryBean findHisstory(int cid) {
    final String _sql = "SELECT * FROM UserHistory where cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Argument indexes start at 1, and the int cid is widened to a long for binding.
    _statement.bindLong(_argIndex, cid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfPname = _cursor.getColumnIndexOrThrow("pname");
      final int _cursorIndexOfResid = _cursor.getColumnIndexOrThrow("resid");
      final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
      final int _cursorIndexOfCavatar = _cursor.getColumnIndexOrThrow("cavatar");
      final int _cursorIndexOfCtype = _cursor.getColumnIndexOrThrow("ctype");
      final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
      final int _cursorIndexOfPlaytime = _cursor.getColumnIndexOrThrow("playtime");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final UserHistoryBean _result;
      // moveToFirst returns false on an empty result, so the method returns null. If several rows
      // share the cid, only the first is mapped.
      if(_cursor.moveToFirst()) {
        _result = new UserHistoryBean();
        final Integer _tmpCid;
        if (_cursor.isNull(_cursorIndexOfCid)) {
          _tmpCid = null;
        } else {
          _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        }
        _result.setCid(_tmpCid);
        final Integer _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        }
        _result.setPid(_tmpPid);
        final String _tmpPname;
        _tmpPname = _cursor.getString(_cursorIndexOfPname);
        _result.setPname(_tmpPname);
        final Integer _tmpResid;
        if (_cursor.isNull(_cursorIndexOfResid)) {
          _tmpResid = null;
        } else {
          _tmpResid = _cursor.getInt(_cursorIndexOfResid);
        }
        _result.setResid(_tmpResid);
        final String _tmpCname;
        _tmpCname = _cursor.getString(_cursorIndexOfCname);
        _result.setCname(_tmpCname);
        final String _tmpCavatar;
        _tmpCavatar = _cursor.getString(_cursorIndexOfCavatar);
        _result.setCavatar(_tmpCavatar);
        final Integer _tmpCtype;
        if (_cursor.isNull(_cursorIndexOfCtype)) {
          _tmpCtype = null;
        } else {
          _tmpCtype = _cursor.getInt(_cursorIndexOfCtype);
        }
        _result.setCtype(_tmpCtype);
        final Integer _tmpCatid;
        if (_cursor.isNull(_cursorIndexOfCatid)) {
          _tmpCatid = null;
        } else {
          _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
        }
        _result.setCatid(_tmpCatid);
        final int _tmpPlaytime;
        _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
        _result.setPlaytime(_tmpPlaytime);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _result.setPosition(_tmpPosition);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _result.setDuration(_tmpDuration);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The cursor is closed before the statement is released, because the statement returns to
      // the shared pool once released.
      _statement.release();
    }
  }

  // Same query as findHisstory, wrapped in LiveData. cid is bound once here, so every recompute
  // looks up the same cid, and the value emitted is null while no row matches.
  @Override
  public LiveData<UserHistoryBean> findHisstoryAsync(int cid) {
    final String _sql = "SELECT * FROM UserHistory where cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    return new ComputableLiveData<UserHistoryBean>() {
      private Observer _observer;

      @Override
      protected UserHistoryBean compute() {
        if (_observer == null) {
          _observer = new Observer("UserHistory") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          // This registers for UserHistory, so any write to that table re-runs the query, even
          // writes to rows with other cids.
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfPname = _cursor.getColumnIndexOrThrow("pname");
          final int _cursorIndexOfResid = _cursor.getColumnIndexOrThrow("resid");
          final int _cursorIndexOfCname = _cursor.getColumnIndexOrThrow("cname");
          final int _cursorIndexOfCavatar = _cursor.getColumnIndexOrThrow("cavatar");
          final int _cursorIndexOfCtype = _cursor.getColumnIndexOrThrow("ctype");
          final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
          final int _cursorIndexOfPlaytime = _cursor.getColumnIndexOrThrow("playtime");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final UserHistoryBean _result;
          // An empty result emits null instead of throwing. Observers must handle a null value,
          // for example after the row is deleted.
          if(_cursor.moveToFirst()) {
            _result = new UserHistoryBean();
            final Integer _tmpCid;
            if (_cursor.isNull(_cursorIndexOfCid)) {
              _tmpCid = null;
            } else {
              _tmpCid = _cursor.getInt(_cursorIndexOfCid);
            }
            _result.setCid(_tmpCid);
            final Integer _tmpPid;
            if (_cursor.isNull(_cursorIndexOfPid)) {
              _tmpPid = null;
            } else {
              _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            }
            _result.setPid(_tmpPid);
            final String _tmpPname;
            _tmpPname = _cursor.getString(_cursorIndexOfPname);
            _result.setPname(_tmpPname);
            final Integer _tmpResid;
            if (_cursor.isNull(_cursorIndexOfResid)) {
              _tmpResid = null;
            } else {
              _tmpResid = _cursor.getInt(_cursorIndexOfResid);
            }
            _result.setResid(_tmpResid);
            final String _tmpCname;
            _tmpCname = _cursor.getString(_cursorIndexOfCname);
            _result.setCname(_tmpCname);
            final String _tmpCavatar;
            _tmpCavatar = _cursor.getString(_cursorIndexOfCavatar);
            _result.setCavatar(_tmpCavatar);
            final Integer _tmpCtype;
            if (_cursor.isNull(_cursorIndexOfCtype)) {
              _tmpCtype = null;
            } else {
              _tmpCtype = _cursor.getInt(_cursorIndexOfCtype);
            }
            _result.setCtype(_tmpCtype);
            final Integer _tmpCatid;
            if (_cursor.isNull(_cursorIndexOfCatid)) {
              _tmpCatid = null;
            } else {
              _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
            }
            _result.setCatid(_tmpCatid);
            final int _tmpPlaytime;
            _tmpPlaytime = _cursor.getInt(_cursorIndexOfPlaytime);
            _result.setPlaytime(_tmpPlaytime);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Returns a LiveData over all favourites, refreshed after any write to UserFavor. It uses the
  // same lazy-observer and finalize-release pattern as listHistory.
  @Override
  public LiveData<List<UserFavorBean>> listFavor() {
    final String _sql = "SELECT * FROM UserFavor";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<UserFavorBean>>() {
      private Observer _observer;

      @Override
      protected List<UserFavorBean> compute() {
        if (_observer == null) {
          // The table name given here must be the table the SQL reads. Otherwise writes would
          // never trigger a refresh.
          _observer = new Observer("UserFavor") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final int _cursorIndexOfLatestProgram = _cursor.getColumnIndexOrThrow("latest_program");
          final int _cursorIndexOfSticky = _cursor.getColumnIndexOrThrow("sticky");
          final int _cursorIndexOfParentid = _cursor.getColumnIndexOrThrow("parentid");
          final int _cursorIndexOfStickyTime = _cursor.getColumnIndexOrThrow("sticky_time");
          final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
          final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
          final int _cursorIndexOfAlbumCover = _cursor.getColumnIndexOrThrow("album_cover");
          final List<UserFavorBean> _result = new ArrayList<UserFavorBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UserFavorBean _item;
            _item = new UserFavorBean();
            final String _tmpId;
            // id is read as text with no isNull test, matching its bindString on insert.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            // time is a boxed Long read with getLong, and type is a boxed Integer. Both keep SQL
            // NULL as null through their isNull tests.
            final Long _tmpTime;
            if (_cursor.isNull(_cursorIndexOfTime)) {
              _tmpTime = null;
            } else {
              _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            }
            _item.setTime(_tmpTime);
            final Integer _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getInt(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpUpdate_time;
            _tmpUpdate_time = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdate_time(_tmpUpdate_time);
            final String _tmpLatest_program;
            _tmpLatest_program = _cursor.getString(_cursorIndexOfLatestProgram);
            _item.setLatest_program(_tmpLatest_program);
            final boolean _tmpSticky;
            final int _tmp;
            // 0 maps to false and any other value to true, so 1 and 2 both read as true. There is
            // no isNull test before getInt.
            _tmp = _cursor.getInt(_cursorIndexOfSticky);
            _tmpSticky = _tmp != 0;
            _item.setSticky(_tmpSticky);
            final String _tmpParentid;
            _tmpParentid = _cursor.getString(_cursorIndexOfParentid);
            _item.setParentid(_tmpParentid);
            final Long _tmpSticky_time;
            if (_cursor.isNull(_cursorIndexOfStickyTime)) {
              _tmpSticky_time = null;
            } else {
              _tmpSticky_time = _cursor.getLong(_cursorIndexOfStickyTime);
            }
            _item.setSticky_time(_tmpSticky_time);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final String _tmpCatid;
            // catid is text in UserFavor, unlike the Integer catid in UserHistory.
            _tmpCatid = _cursor.getString(_cursorIndexOfCatid);
            _item.setCatid(_tmpCatid);
            final String _tmpAlbum_cover;
            _tmpAlbum_cover = _cursor.getString(_cursorIndexOfAlbumCover);
            _item.setAlbum_cover(_tmpAlbum_cover);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // Blocking read of every ProgramRecord with the given cid, run on the caller's thread. It
  // returns an empty list when nothing matches, and the statement is released after the single
  // use.
  @Override
  public List<ProgramRecord> listAlbumProgramRecord(int cid) {
    final String _sql = "SELECT * FROM ProgramRecord where cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cid);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
      final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
      final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
      final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
      final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
      final List<ProgramRecord> _result = new ArrayList<ProgramRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProgramRecord _item;
        _item = new ProgramRecord();
        final int _tmpPid;
        // All ProgramRecord fields are primitives, so none is tested with isNull.
        _tmpPid = _cursor.getInt(_cursorIndexOfPid);
        _item.setPid(_tmpPid);
        final int _tmpCatid;
        _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
        _item.setCatid(_tmpCatid);
        final int _tmpCid;
        _tmpCid = _cursor.getInt(_cursorIndexOfCid);
        _item.setCid(_tmpCid);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final int _tmpDuration;
        _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
        _item.setDuration(_tmpDuration);
        final long _tmpUpdateTime;
        // updateTime is read with getLong, so values beyond int range survive the round trip.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Released after close, as in findHisstory, because this statement is not reused.
      _statement.release();
    }
  }

  // LiveData over the whole ProgramRecord table, re-queried after any write to it.
  @Override
  public LiveData<List<ProgramRecord>> listProgramRecord() {
    final String _sql = "SELECT * FROM ProgramRecord";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<ProgramRecord>>() {
      private Observer _observer;

      @Override
      protected List<ProgramRecord> compute() {
        if (_observer == null) {
          // The observer registers for ProgramRecord. The insert and delete of ProgramRecord above
          // both mark this LiveData stale.
          _observer = new Observer("ProgramRecord") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
          final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final List<ProgramRecord> _result = new ArrayList<ProgramRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProgramRecord _item;
            _item = new ProgramRecord();
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item.setPid(_tmpPid);
            final int _tmpCatid;
            _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
            _item.setCatid(_tmpCatid);
            final int _tmpCid;
            _tmpCid = _cursor.getInt(_cursorIndexOfCid);
            _item.setCid(_tmpCid);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // LiveData form of listAlbumProgramRecord. cid is fixed when this method is called, and any
  // ProgramRecord write, even one for another cid, re-runs the query.
  @Override
  public LiveData<List<ProgramRecord>> listAlbumProgramRecordAsync(int cid) {
    final String _sql = "SELECT * FROM ProgramRecord where cid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The binding is done once before the LiveData is built, and compute reuses it on every
    // refresh.
    _statement.bindLong(_argIndex, cid);
    return new ComputableLiveData<List<ProgramRecord>>() {
      private Observer _observer;

      @Override
      protected List<ProgramRecord> compute() {
        if (_observer == null) {
          _observer = new Observer("ProgramRecord") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
          final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final List<ProgramRecord> _result = new ArrayList<ProgramRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ProgramRecord _item;
            _item = new ProgramRecord();
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _item.setPid(_tmpPid);
            final int _tmpCatid;
            _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
            _item.setCatid(_tmpCatid);
            final int _tmpCid;
            _tmpCid = _cursor.getInt(_cursorIndexOfCid);
            _item.setCid(_tmpCid);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }

  // LiveData over the first ProgramRecord with the given pid, or null while none exists. It is
  // refreshed after any ProgramRecord write.
  @Override
  public LiveData<ProgramRecord> findProgramRecord(int pid) {
    final String _sql = "SELECT * FROM ProgramRecord where pid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    return new ComputableLiveData<ProgramRecord>() {
      private Observer _observer;

      @Override
      protected ProgramRecord compute() {
        if (_observer == null) {
          _observer = new Observer("ProgramRecord") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfPid = _cursor.getColumnIndexOrThrow("pid");
          final int _cursorIndexOfCatid = _cursor.getColumnIndexOrThrow("catid");
          final int _cursorIndexOfCid = _cursor.getColumnIndexOrThrow("cid");
          final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position");
          final int _cursorIndexOfDuration = _cursor.getColumnIndexOrThrow("duration");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final ProgramRecord _result;
          // An empty result emits null. If several rows share the pid, only the first returned is
          // mapped.
          if(_cursor.moveToFirst()) {
            _result = new ProgramRecord();
            final int _tmpPid;
            _tmpPid = _cursor.getInt(_cursorIndexOfPid);
            _result.setPid(_tmpPid);
            final int _tmpCatid;
            _tmpCatid = _cursor.getInt(_cursorIndexOfCatid);
            _result.setCatid(_tmpCatid);
            final int _tmpCid;
            _tmpCid = _cursor.getInt(_cursorIndexOfCid);
            _result.setCid(_tmpCid);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _result.setPosition(_tmpPosition);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _result.setDuration(_tmpDuration);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the other LiveData queries, the statement is kept until finalization because each
      // recompute reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
