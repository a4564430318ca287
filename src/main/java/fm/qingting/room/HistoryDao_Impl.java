/*
 * Stores HistoryBean records in the SQLite table history through Room and reads them back. The
 * constructor builds two statement adapters that bind bean fields to numbered placeholders. insert
 * and delete run those adapters inside a transaction, and getAllHistory maps every row back into
 * beans. Nested PurchaseBean and ThumbBean values are flattened into the
 * purchaseid/purchaseitem_type and _200/_400/_800_thumb columns on write and rebuilt from those
 * columns on read. The query result is exposed as LiveData that recomputes whenever Room's
 * invalidation tracker reports a change to history.
 */
package fm.qingting.room;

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
 * The adapter fields are declared without a type argument, so calls on them are unchecked even
 * though they only ever handle HistoryBean.
 */
@SuppressWarnings("unchecked")
public class HistoryDao_Impl implements HistoryDao {
  /**
   * Database shared by both adapters and by the query; every read and write in this class goes
   * through it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder, built once here and reused by each
   * insert call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfHistoryBean;

  /**
   * Holds the delete-by-id statement; only the id of the bean passed in matters.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfHistoryBean;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryBean = new EntityInsertionAdapter<HistoryBean>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes SQLite delete any existing row that conflicts on a unique or
        // primary-key constraint before inserting, so saving a bean whose id already exists
        // overwrites that entry. The placeholder order must match the column order here, because
        // bind addresses them by position.
        return "INSERT OR REPLACE INTO `history`(`id`,`title`,`free_duration`,`program_count`,`description`,`update_time`,`category_id`,`large_cover`,`view_type`,`novel_monthly_vip`,`finished`,`estimate_program_count`,`score`,`playcount`,`latest_program`,`purchaseid`,`purchaseitem_type`,`_200_thumb`,`_400_thumb`,`_800_thumb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
        // Placeholders are 1-based and follow the column list above. Each nullable getter is
        // checked first and NULL is bound instead, because unboxing a null Integer or Long would
        // throw NullPointerException.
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
        // SQLite has no boolean type, so the Boolean is stored as 1 for true and 0 for false, and
        // a null Boolean stays NULL.
        final Integer _tmp;
        if (value.getNovel_monthly_vip() == null) {
          _tmp = null;
        } else {
          _tmp = value.getNovel_monthly_vip() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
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
        // The purchase object is flattened into columns 16 and 17. When the whole object is null,
        // both columns get NULL.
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
        } else {
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
        // The thumbnails object is flattened the same way into columns 18 to 20, with all three
        // set to NULL when it is absent.
        final ThumbBean _tmpThumbs = value.getThumbs();
        if (_tmpThumbs != null) {
          if (_tmpThumbs.get_200_thumb() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpThumbs.get_200_thumb());
          }
          if (_tmpThumbs.get_400_thumb() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpThumbs.get_400_thumb());
          }
          if (_tmpThumbs.get_800_thumb() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpThumbs.get_800_thumb());
          }
        } else {
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
      }
    };
    this.__deletionAdapterOfHistoryBean = new EntityDeletionOrUpdateAdapter<HistoryBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id alone, so the other fields of the bean passed in have no effect
        // on what is deleted.
        return "DELETE FROM `history` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryBean value) {
        // A null id binds NULL. In SQL `id = NULL` is never true, so such a bean deletes nothing
        // and delete returns 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final HistoryBean historyBean) {
    // setTransactionSuccessful is reached only if the insert did not throw. endTransaction in
    // finally then commits, or rolls back when the insert failed.
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigned to the inserted row.
      long _result = __insertionAdapterOfHistoryBean.insertAndReturnId(historyBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(final HistoryBean historyBean) {
    __db.beginTransaction();
    try {
      int _total = 0;
      // handle returns the number of rows the DELETE affected, so the total is 0 when no row had
      // that id and 1 when one did.
      _total += __deletionAdapterOfHistoryBean.handle(historyBean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<HistoryBean>> getAllHistory() {
    final String _sql = "SELECT * FROM history";
    // The query has no arguments, so 0 bind slots are requested. The pooled statement is given
    // back in finalize below, not after each compute.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return (new ComputableLiveData<List<HistoryBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<HistoryBean> compute() {
        // The observer is created lazily on the first compute and registered only once. The
        // tracker holds it weakly, so this field is what keeps it alive as long as this object.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("history") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the LiveData stale so compute runs again and observers receive a fresh list
              // after any change to history.
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        // The query runs on the thread that calls compute, and every call re-reads the full table.
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column indexes are looked up once per query instead of once per row.
          // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing from the
          // result.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfFreeDuration = _cursor.getColumnIndexOrThrow("free_duration");
          final int _cursorIndexOfProgramCount = _cursor.getColumnIndexOrThrow("program_count");
          final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
          final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
          final int _cursorIndexOfLargeCover = _cursor.getColumnIndexOrThrow("large_cover");
          final int _cursorIndexOfViewType = _cursor.getColumnIndexOrThrow("view_type");
          final int _cursorIndexOfNovelMonthlyVip = _cursor.getColumnIndexOrThrow("novel_monthly_vip");
          final int _cursorIndexOfFinished = _cursor.getColumnIndexOrThrow("finished");
          final int _cursorIndexOfEstimateProgramCount = _cursor.getColumnIndexOrThrow("estimate_program_count");
          final int _cursorIndexOfScore = _cursor.getColumnIndexOrThrow("score");
          final int _cursorIndexOfPlaycount = _cursor.getColumnIndexOrThrow("playcount");
          final int _cursorIndexOfLatestProgram = _cursor.getColumnIndexOrThrow("latest_program");
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("purchaseid");
          final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("purchaseitem_type");
          final int _cursorIndex200Thumb = _cursor.getColumnIndexOrThrow("_200_thumb");
          final int _cursorIndex400Thumb = _cursor.getColumnIndexOrThrow("_400_thumb");
          final int _cursorIndex800Thumb = _cursor.getColumnIndexOrThrow("_800_thumb");
          // The list is sized from the row count, so an empty table gives an empty list, never
          // null.
          final List<HistoryBean> _result = new ArrayList<HistoryBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PurchaseBean _tmpPurchase;
            // A purchase is rebuilt only if at least one of its two columns is not NULL. For
            // example, a PurchaseBean saved with a null id and a null item_type comes back as a
            // null purchase, not an empty object.
            if (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfItemType)) {
              _tmpPurchase = null;
            } else {
              _tmpPurchase = new PurchaseBean();
              _tmpPurchase.setId(_cursor.getString(_cursorIndexOfId_1));
              final Integer _tmpItem_type;
              if (_cursor.isNull(_cursorIndexOfItemType)) {
                _tmpItem_type = null;
              } else {
                _tmpItem_type = _cursor.getInt(_cursorIndexOfItemType);
              }
              _tmpPurchase.setItem_type(_tmpItem_type);
            }
            final ThumbBean _tmpThumbs;
            // Thumbnails follow the same rule across three columns: all three NULL yields a null
            // ThumbBean. If only _400_thumb is set, an object is created with the other two fields
            // null.
            if (_cursor.isNull(_cursorIndex200Thumb) && _cursor.isNull(_cursorIndex400Thumb) && _cursor.isNull(_cursorIndex800Thumb)) {
              _tmpThumbs = null;
            } else {
              _tmpThumbs = new ThumbBean();
              _tmpThumbs.set_200_thumb(_cursor.getString(_cursorIndex200Thumb));
              _tmpThumbs.set_400_thumb(_cursor.getString(_cursorIndex400Thumb));
              _tmpThumbs.set_800_thumb(_cursor.getString(_cursorIndex800Thumb));
            }
            final HistoryBean _item;
            _item = new HistoryBean();
            final Integer _tmpId;
            // isNull is checked before each numeric read because getInt and getLong return
            // primitives and could not express a missing value.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            final Long _tmpFree_duration;
            if (_cursor.isNull(_cursorIndexOfFreeDuration)) {
              _tmpFree_duration = null;
            } else {
              // free_duration is read as a long to match its Long field. The other integer columns
              // use getInt.
              _tmpFree_duration = _cursor.getLong(_cursorIndexOfFreeDuration);
            }
            _item.setFree_duration(_tmpFree_duration);
            final Integer _tmpProgram_count;
            if (_cursor.isNull(_cursorIndexOfProgramCount)) {
              _tmpProgram_count = null;
            } else {
              _tmpProgram_count = _cursor.getInt(_cursorIndexOfProgramCount);
            }
            _item.setProgram_count(_tmpProgram_count);
            _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
            _item.setUpdate_time(_cursor.getString(_cursorIndexOfUpdateTime));
            final Integer _tmpCategory_id;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategory_id = null;
            } else {
              _tmpCategory_id = _cursor.getInt(_cursorIndexOfCategoryId);
            }
            _item.setCategory_id(_tmpCategory_id);
            _item.setLarge_cover(_cursor.getString(_cursorIndexOfLargeCover));
            final Integer _tmpView_type;
            if (_cursor.isNull(_cursorIndexOfViewType)) {
              _tmpView_type = null;
            } else {
              _tmpView_type = _cursor.getInt(_cursorIndexOfViewType);
            }
            _item.setView_type(_tmpView_type);
            final Boolean _tmpNovel_monthly_vip;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfNovelMonthlyVip)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfNovelMonthlyVip);
            }
            if (_tmp == null) {
              _tmpNovel_monthly_vip = null;
            } else {
              // Any nonzero value counts as true, so a stored 1 gives true, 0 gives false, and
              // NULL gives null, mirroring how bind wrote the flag.
              _tmpNovel_monthly_vip = _tmp != 0;
            }
            _item.setNovel_monthly_vip(_tmpNovel_monthly_vip);
            final Integer _tmpFinished;
            if (_cursor.isNull(_cursorIndexOfFinished)) {
              _tmpFinished = null;
            } else {
              _tmpFinished = _cursor.getInt(_cursorIndexOfFinished);
            }
            _item.setFinished(_tmpFinished);
            final Integer _tmpEstimate_program_count;
            if (_cursor.isNull(_cursorIndexOfEstimateProgramCount)) {
              _tmpEstimate_program_count = null;
            } else {
              _tmpEstimate_program_count = _cursor.getInt(_cursorIndexOfEstimateProgramCount);
            }
            _item.setEstimate_program_count(_tmpEstimate_program_count);
            final Integer _tmpScore;
            if (_cursor.isNull(_cursorIndexOfScore)) {
              _tmpScore = null;
            } else {
              _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            }
            _item.setScore(_tmpScore);
            _item.setPlaycount(_cursor.getString(_cursorIndexOfPlaycount));
            _item.setLatest_program(_cursor.getString(_cursorIndexOfLatestProgram));
            // The nested objects were built before the item and are attached last. Either one may
            // be null under the rules above.
            _item.setPurchase(_tmpPurchase);
            _item.setThumbs(_tmpThumbs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this object is garbage-collected, so one
        // statement serves every recompute of this LiveData.
        _statement.release();
      }
    }).getLiveData();
  }
}
