/*
 * Each write goes through one of two prepared-statement adapters inside a transaction. Each read
 * builds a RoomSQLiteQuery and maps the cursor in readAll. The insertion adapter maps a
 * BeaconBean's four fields to the columns, and the deletion adapter matches rows by id alone. A
 * write commits only when the adapter returns without throwing; otherwise endTransaction rolls it
 * back and the exception propagates.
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

/**
 * BeaconDao over the "logs" table, written as Room writes LogDao_Impl.
 */
public class BeaconDao_Impl implements BeaconDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBeaconBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBeaconBean;

  public BeaconDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBeaconBean = new EntityInsertionAdapter<BeaconBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a new bean gets its id from SQLite. OR ABORT
        // makes a duplicate id throw, and that skips setTransactionSuccessful.
        return "INSERT OR ABORT INTO `logs`(`id`,`time`,`type`,`content`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeaconBean value) {
        // The bound positions follow the column order in createQuery: 1 id, 2 time, 3 type, 4
        // content.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.time);
        // Null strings are bound as SQL NULL because bindString does not accept null.
        if (value.type == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.type);
        }
        if (value.content == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.content);
        }
      }
    };
    this.__deletionAdapterOfBeaconBean = new EntityDeletionOrUpdateAdapter<BeaconBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `logs` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BeaconBean value) {
        // Only the key is bound, so the bean's other fields play no part in the delete.
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void insert(BeaconBean beaconBean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfBeaconBean.insert(beaconBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insert(List<BeaconBean> beaconBeans) {
    __db.beginTransaction();
    try {
      // The row ids come back in list order. If any insert throws, none of the list is committed.
      long[] _result = __insertionAdapterOfBeaconBean.insertAndReturnIdsArray(beaconBeans);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(List<BeaconBean> beaconBeans) {
    __db.beginTransaction();
    try {
      // The DELETE runs once for each bean; a bean whose id has no row is passed over without
      // error.
      __deletionAdapterOfBeaconBean.handleMultiple(beaconBeans);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<BeaconBean> query(int count) {
    // The 1 is the number of arguments. acquire takes a RoomSQLiteQuery from a shared pool, and
    // readAll gives it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from logs order by id asc limit ?", 1);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as no limit, so count -1 returns every row, while 0 returns
    // an empty list.
    _statement.bindLong(_argIndex, count);
    return readAll(_statement);
  }

  @Override
  public List<BeaconBean> queryAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from logs order by id asc", 0);
    return readAll(_statement);
  }

  private List<BeaconBean> readAll(RoomSQLiteQuery _statement) {
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column indexes are looked up by name once, so the loop does not depend on the column
      // order of select *; a missing column throws IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("time");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfContent = _cursor.getColumnIndexOrThrow("content");
      final List<BeaconBean> _result = new ArrayList<BeaconBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        // The constructor call takes time, type and content, and the row id is assigned just
        // after.
        final BeaconBean _item = new BeaconBean(_cursor.getLong(_cursorIndexOfTime), _cursor.getString(_cursorIndexOfType), _cursor.getString(_cursorIndexOfContent));
        _item.id = _cursor.getLong(_cursorIndexOfId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even if mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
