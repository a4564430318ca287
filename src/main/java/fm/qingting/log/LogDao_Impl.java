/*
 * Implements LogDao against the temp_data table, storing LogBean rows. Inserts and deletes each
 * run inside a database transaction, so a batch either fully applies or is rolled back. The two
 * query methods read rows oldest first by id and copy each cursor row into a new LogBean.
 * checkState hands back a raw count cursor instead of a value.
 */
package fm.qingting.log;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class LogDao_Impl implements LogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLogBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfLogBean;

  public LogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLogBean = new EntityInsertionAdapter<LogBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the next autoincrement id; a
        // nonzero id is inserted as given, and OR ABORT fails the statement if that id already
        // exists.
        return "INSERT OR ABORT INTO `temp_data`(`id`,`type`,`content`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBean value) {
        stmt.bindLong(1, value.id);
        // A null type or content is stored as SQL NULL rather than an empty value.
        if (value.type == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.type);
        }
        if (value.content == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindBlob(3, value.content);
        }
      }
    };
    this.__deletionAdapterOfLogBean = new EntityDeletionOrUpdateAdapter<LogBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched only by id, so a bean whose id was never set (0) deletes nothing,
        // because autoincrement ids start at 1.
        return "DELETE FROM `temp_data` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LogBean value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insert(LogBean log) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLogBean.insert(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(List<LogBean> allLogs) {
    __db.beginTransaction();
    try {
      // Returns the new row ids in the same order as the input list.
      long[] _result = __insertionAdapterOfLogBean.insertAndReturnIdsArray(allLogs);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<LogBean> logList) {
    __db.beginTransaction();
    try {
      // Every bean in the list is deleted in the same transaction, so a failure keeps all of them.
      __deletionAdapterOfLogBean.handleMultiple(logList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<LogBean> query(int logNumber) {
    // Returns at most logNumber of the oldest rows; 0 gives an empty list, and a negative limit
    // means no limit in SQLite.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from temp_data order by id asc limit ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, logNumber);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      // Sized to the row count so the list does not have to grow.
      final List<LogBean> _result = new ArrayList<LogBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogBean _item;
        _item = new LogBean();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.content = _cursor.getBlob(_cursorIndexOfContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even if reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<LogBean> queryAll() {
    // Loads the whole table into memory in id order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from temp_data order by id asc", 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final List<LogBean> _result = new ArrayList<LogBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LogBean _item;
        _item = new LogBean();
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _item.type = _cursor.getString(_cursorIndexOfType);
        _item.content = _cursor.getBlob(_cursorIndexOfContent);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Cursor checkState() {
    // The single row's first column holds the row count; the caller owns the cursor and has to
    // close it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select count(*) from temp_data", 0);
    final Cursor _result = __db.query(_statement);
    return _result;
  }
}
