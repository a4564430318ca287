/*
 * Inserts, deletes and observes HistoryBean rows in the `history` table through Room's runtime
 * classes, all against the one RoomDatabase passed to the constructor. The constructor builds an
 * insertion adapter that writes 22 columns with INSERT OR REPLACE and a deletion adapter keyed on
 * `id`; insert and delete each run their adapter inside a database transaction. getAllHistory
 * returns a LiveData whose compute step reruns the SELECT whenever the invalidation tracker
 * reports a change to `history`, rebuilding each HistoryBean together with its nested PurchaseBean
 * and ThumbBean from flattened columns. The insert column list, the bind indexes and the column
 * names read back must stay in step.
 */
package fm.qingting.app;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.lifecycle.LiveData;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;
import android.support.annotation.NonNull;

import fm.qingting.bean.HistoryBean;
import fm.qingting.bean.PurchaseBean;
import fm.qingting.bean.ThumbBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Needed because the adapter fields below are raw types, so calls on them are unchecked.
 */
@SuppressWarnings("unchecked")
public class HistoryDao_Impl implements HistoryDao {
  /**
   * Every statement, transaction and cursor in this class goes through this database.
   */
  private final RoomDatabase __db;

  /**
   * Created once in the constructor and used by insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHistoryBean;

  /**
   * Only a delete query is defined for it, so it is used by delete alone.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHistoryBean;

  /**
   * Both adapters are built here and kept for the DAO's lifetime, so their SQL is defined once
   * rather than per call.
   */
  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryBean = new EntityInsertionAdapter<HistoryBean>(__db) {
      @Override
      public String createQuery() {
        // On a constraint conflict SQLite removes the clashing row and inserts this one instead of
        // failing. The nested PurchaseBean fields are flattened into columns prefixed with
        // "purchase", while the ThumbBean fields keep their own names.
        return "INSERT OR REPLACE INTO `history`(`id`,`title`,`free_duration`,`program_count`,`description`,`update_time`,`category_id`,`large_cover`,`view_type`,`novel_monthly_vip`,`finished`,`estimate_program_count`,`score`,`playcount`,`latest_program`,`purchaseid`,`purchaseitem_type`,`purchasefee`,`purchaseoriginal_fee`,`_200_thumb`,`_400_thumb`,`_800_thumb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
        // Placeholders are 1-based and follow the column list order. Each boxed getter is bound as
        // NULL when it is null, because unboxing a null for bindLong would throw
        // NullPointerException.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFree_duration() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFree_duration());
        }
        if (value.getProgram_count() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getProgram_count());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getUpdate_time() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdate_time());
        }
        if (value.getCategory_id() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getCategory_id());
        }
        if (value.getLarge_cover() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLarge_cover());
        }
        if (value.getView_type() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getView_type());
        }
        // novel_monthly_vip has no null branch and is stored as 1 for true or 0 for false; the
        // read side treats any nonzero value as true.
        final int _tmp;
        _tmp = value.getNovel_monthly_vip() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        if (value.getFinished() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getFinished());
        }
        if (value.getEstimate_program_count() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getEstimate_program_count());
        }
        if (value.getScore() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getScore());
        }
        if (value.getPlaycount() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPlaycount());
        }
        if (value.getLatest_program() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLatest_program());
        }
        // When purchase is null, columns 16 to 19 are all bound as NULL. The read side uses
        // exactly that all-NULL pattern to rebuild a null purchase.
        final PurchaseBean _tmpPurchase = value.getPurchase();
        if (_tmpPurchase != null) {
          if (_tmpPurchase.getId() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindString(16, _tmpPurchase.getId());
          }
          if (_tmpPurchase.getItem_type() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindLong(17, _tmpPurchase.getItem_type());
          }
          if (_tmpPurchase.getFee() == null) {
            stmt.bindNull(18);
          } else {
            // Fees are bound as double here but read back as float in getAllHistory, so they only
            // keep float precision.
            stmt.bindDouble(18, _tmpPurchase.getFee());
          }
          if (_tmpPurchase.getOriginal_fee() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindDouble(19, _tmpPurchase.getOriginal_fee());
          }
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
        }
        // Thumbs follow the same rule as purchase: a null ThumbBean becomes NULL in columns 20 to
        // 22.
        final ThumbBean _tmpThumbs = value.getThumbs();
        if (_tmpThumbs != null) {
          if (_tmpThumbs.get_200_thumb() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpThumbs.get_200_thumb());
          }
          if (_tmpThumbs.get_400_thumb() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpThumbs.get_400_thumb());
          }
          if (_tmpThumbs.get_800_thumb() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpThumbs.get_800_thumb());
          }
        } else {
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
        }
      }
    };
    // Matches rows by `id` only. If the bean's id is null, NULL is bound, and `id = NULL` never
    // matches in SQL, so nothing is deleted.
    this.__deletionAdapterOfHistoryBean = new EntityDeletionOrUpdateAdapter<HistoryBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final HistoryBean history) {
    // The insert is committed only if setTransactionSuccessful runs. If insertAndReturnId throws,
    // finally ends the transaction without it and the write is rolled back.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns to the inserted or replacing row.
      long _result = __insertionAdapterOfHistoryBean.insertAndReturnId(history);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final HistoryBean history) {
    // handle returns the number of rows removed, so callers get 0 when no row had this id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfHistoryBean.handle(history);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HistoryBean>> getAllHistory() {
    final String _sql = "SELECT * FROM history";
    // The query object is taken from Room's pool with zero bind arguments. It is returned to the
    // pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<HistoryBean>>() {
      // Kept in a field because the tracker holds it weakly. Without this strong reference it
      // could be garbage collected, and later table changes would stop refreshing the LiveData.
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HistoryBean> compute() {
        // The observer is registered lazily on the first compute, so a LiveData that is never
        // computed never registers.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("history") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // invalidate makes ComputableLiveData schedule compute again, so observers receive a
              // freshly queried list after any write to `history`.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Indexes are looked up once per query rather than per row. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is missing from the result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfFreeduration = _cursor.getColumnIndexOrThrow("free_duration");
          final int _cursorIndexOfProgramcount = _cursor.getColumnIndexOrThrow("program_count");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUpdatetime = _cursor.getColumnIndexOrThrow("update_time");
          final int _cursorIndexOfCategoryid = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfLargecover = _cursor.getColumnIndexOrThrow("large_cover");
          final int _cursorIndexOfViewtype = _cursor.getColumnIndexOrThrow("view_type");
          final int _cursorIndexOfNovelmonthlyvip = _cursor.getColumnIndexOrThrow("novel_monthly_vip");
          final int _cursorIndexOfFinished = _cursor.getColumnIndexOrThrow("finished");
          final int _cursorIndexOfEstimateprogramcount = _cursor.getColumnIndexOrThrow("estimate_program_count");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          final int _cursorIndexOfPlaycount = _cursor.getColumnIndexOrThrow("playcount");
          final int _cursorIndexOfLatestprogram = _cursor.getColumnIndexOrThrow("latest_program");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("purchaseid");
          final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("purchaseitem_type");
          final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("purchasefee");
          final int _cursorIndexOfOriginalFee = _cursor.getColumnIndexOrThrow("purchaseoriginal_fee");
          final int _cursorIndexOf200Thumb = _cursor.getColumnIndexOrThrow("_200_thumb");
          final int _cursorIndexOf400Thumb = _cursor.getColumnIndexOrThrow("_400_thumb");
          final int _cursorIndexOf800Thumb = _cursor.getColumnIndexOrThrow("_800_thumb");
          // Presized to the row count, so an empty table yields an empty list rather than null.
          final List<HistoryBean> _result = new ArrayList<HistoryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseBean _tmpPurchase;
            // The purchase is null only when all four purchase columns are NULL. For example,
            // inserting a bean with a null purchase binds four NULLs and reads back as null. A
            // PurchaseBean whose four fields were all null also reads back as null, not as an
            // empty object.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfFee) && _cursor.isNull(_cursorIndexOfOriginalFee))) {
              _tmpPurchase = new PurchaseBean();
              // No isNull check is needed here because getString is used, which yields null for a
              // NULL column.
              _tmpPurchase.setId(_cursor.getString(_cursorIndexOfId_1));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfItemType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfItemType);
              }
              _tmpPurchase.setItem_type(_tmp);
              final Float _tmp_1;
              if (_cursor.isNull(_cursorIndexOfFee)) {
                _tmp_1 = null;
              } else {
                // Read as float to match the Float setter, although the value was stored as a
                // double.
                _tmp_1 = _cursor.getFloat(_cursorIndexOfFee);
              }
              _tmpPurchase.setFee(_tmp_1);
              final Float _tmp_2;
              if (_cursor.isNull(_cursorIndexOfOriginalFee)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getFloat(_cursorIndexOfOriginalFee);
              }
              _tmpPurchase.setOriginal_fee(_tmp_2);
            }  else  {
              _tmpPurchase = null;
            }
            final ThumbBean _tmpThumbs;
            // Same rule as purchase: the ThumbBean is null only when all three thumb columns are
            // NULL.
            if (! (_cursor.isNull(_cursorIndexOf200Thumb) && _cursor.isNull(_cursorIndexOf400Thumb) && _cursor.isNull(_cursorIndexOf800Thumb))) {
              _tmpThumbs = new ThumbBean();
              _tmpThumbs.set_200_thumb(_cursor.getString(_cursorIndexOf200Thumb));
              _tmpThumbs.set_400_thumb(_cursor.getString(_cursorIndexOf400Thumb));
              _tmpThumbs.set_800_thumb(_cursor.getString(_cursorIndexOf800Thumb));
            }  else  {
              _tmpThumbs = null;
            }
            final HistoryBean _item;
            _item = new HistoryBean();
            final Integer _tmp_3;
            // Nullable integer columns are checked with isNull first, so NULL becomes a null
            // Integer rather than 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmp_3);
            final String _tmp_4;
            _tmp_4 = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmp_4);
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfFreeduration)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfFreeduration);
            }
            _item.setFree_duration(_tmp_5);
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfProgramcount)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfProgramcount);
            }
            _item.setProgram_count(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.getString(_cursorIndexOfDescription);
            _item.setDescription(_tmp_7);
            final String _tmp_8;
            _tmp_8 = _cursor.getString(_cursorIndexOfUpdatetime);
            _item.setUpdate_time(_tmp_8);
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCategoryid)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfCategoryid);
            }
            _item.setCategory_id(_tmp_9);
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfLargecover);
            _item.setLarge_cover(_tmp_10);
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfViewtype)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfViewtype);
            }
            _item.setView_type(_tmp_11);
            final boolean _tmp_12;
            final int _tmp_13;
            // Stored as 1 or 0 by the insertion adapter, so `!= 0` recovers the boolean: 1 gives
            // true and 0 gives false.
            _tmp_13 = _cursor.getInt(_cursorIndexOfNovelmonthlyvip);
            _tmp_12 = _tmp_13 != 0;
            _item.setNovel_monthly_vip(_tmp_12);
            final Integer _tmp_14;
            if (_cursor.isNull(_cursorIndexOfFinished)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getInt(_cursorIndexOfFinished);
            }
            _item.setFinished(_tmp_14);
            final Integer _tmp_15;
            if (_cursor.isNull(_cursorIndexOfEstimateprogramcount)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getInt(_cursorIndexOfEstimateprogramcount);
            }
            _item.setEstimate_program_count(_tmp_15);
            final Integer _tmp_16;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getInt(_cursorIndexOfScore);
            }
            _item.setScore(_tmp_16);
            final String _tmp_17;
            _tmp_17 = _cursor.getString(_cursorIndexOfPlaycount);
            _item.setPlaycount(_tmp_17);
            final String _tmp_18;
            _tmp_18 = _cursor.getString(_cursorIndexOfLatestprogram);
            _item.setLatest_program(_tmp_18);
            // The nested objects were built before the item and are attached last. They may be
            // null, as decided by the all-NULL checks above.
            _item.setPurchase(_tmpPurchase);
            _item.setThumbs(_tmpThumbs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is released even when a column lookup or a conversion
          // throws partway through.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when this ComputableLiveData is garbage collected, since
        // the query must stay usable for every recompute until then.
        _statement.release();
      }
    }.getLiveData();
  }
}
