/*
 * Reads and writes FavouriteBean rows in the favourite table. Two statement adapters built in the
 * constructor turn a bean into bound parameters: one for INSERT OR REPLACE over all twenty
 * columns, one for DELETE by id. insert and delete each run their adapter inside a transaction of
 * their own on the shared database. getAllFavourite returns LiveData that queries the whole table
 * and rebuilds each bean, including its nested purchase and thumb objects. It recomputes whenever
 * the invalidation tracker reports a change to favourite.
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

import fm.qingting.bean.FavouriteBean;
import fm.qingting.bean.PurchaseBean;
import fm.qingting.bean.ThumbBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FavouriteDao_Impl implements FavouriteDao {
  /**
   * Database shared with the owning AppDatabase; supplies transactions, queries and the
   * invalidation tracker.
   */
  private final RoomDatabase __db;

  /**
   * Reuses one compiled insert statement across calls; its bind fills parameters 1 to 20 in the
   * column order of its query.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavouriteBean;

  /**
   * Deletes the row matching a bean's id; only the id is bound.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavouriteBean;

  public FavouriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavouriteBean = new EntityInsertionAdapter<FavouriteBean>(__db) {
      @Override
      public String createQuery() {
        // Placeholders are positional: parameter n in bind fills the nth listed column. Adding or
        // reordering a column means changing both the list and every bind index after it. OR
        // REPLACE makes inserting an existing id overwrite that row rather than fail.
        return "INSERT OR REPLACE INTO `favourite`(`id`,`title`,`free_duration`,`program_count`,`description`,`update_time`,`category_id`,`large_cover`,`view_type`,`novel_monthly_vip`,`finished`,`estimate_program_count`,`score`,`playcount`,`latest_program`,`purchaseid`,`purchaseitem_type`,`_200_thumb`,`_400_thumb`,`_800_thumb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteBean value) {
        // Fields are boxed and may be null, so each is checked first; passing a null Integer or
        // Long to bindLong would throw while unboxing.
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
        // Booleans are stored as 1 or 0, and null stays NULL. For example, true binds 1 to
        // novel_monthly_vip.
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
        // The nested purchase is flattened into purchaseid and purchaseitem_type. A null purchase
        // binds NULL to both columns, exactly like a purchase whose two fields are null.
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
        // Thumbnails flatten into parameters 18 to 20; a null ThumbBean binds NULL to all three.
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
    this.__deletionAdapterOfFavouriteBean = new EntityDeletionOrUpdateAdapter<FavouriteBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favourite` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteBean value) {
        // A null id binds NULL, and id = NULL is never true in SQL, so no row is deleted and
        // delete returns 0.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(FavouriteBean favouriteBean) {
    // The write commits only if setTransactionSuccessful is reached. If the adapter throws,
    // endTransaction in finally rolls back and the exception propagates.
    __db.beginTransaction();
    try {
      // Returns the SQLite row id of the row written.
      long _result = __insertionAdapterOfFavouriteBean.insertAndReturnId(favouriteBean);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(FavouriteBean bean) {
    // handle returns the number of rows removed: 1 when a row with the bean's id existed, 0
    // otherwise.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total += __deletionAdapterOfFavouriteBean.handle(bean);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavouriteBean>> getAllFavourite() {
    final String _sql = "SELECT * FROM favourite";
    // A pooled query with zero bind arguments. Every compute reuses it for the lifetime of the
    // LiveData, so it is released only in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<FavouriteBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<FavouriteBean> compute() {
        // The observer is registered once, on the first compute. The tracker holds it only weakly,
        // so this field keeps it alive exactly as long as the LiveData. A write to favourite calls
        // invalidate, which schedules another compute and delivers a fresh list.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("favourite") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              invalidate();
            }
          };
          __db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per compute; getColumnIndexOrThrow throws
          // if the result lacks a column.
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
          // The purchase id lives in the prefixed column purchaseid, kept in _cursorIndexOfId_1
          // apart from the bean's own id index.
          final int _cursorIndexOfId_1 = _cursor.getColumnIndexOrThrow("purchaseid");
          final int _cursorIndexOfItemType = _cursor.getColumnIndexOrThrow("purchaseitem_type");
          final int _cursorIndex200Thumb = _cursor.getColumnIndexOrThrow("_200_thumb");
          final int _cursorIndex400Thumb = _cursor.getColumnIndexOrThrow("_400_thumb");
          final int _cursorIndex800Thumb = _cursor.getColumnIndexOrThrow("_800_thumb");
          // Sized from the row count; an empty table yields an empty list, never null.
          final List<FavouriteBean> _result = new ArrayList<FavouriteBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final fm.qingting.bean.PurchaseBean _tmpPurchase;
            // The purchase is rebuilt unless both of its columns are NULL. A bean saved with a
            // purchase whose id and item type are both null therefore reads back with a null
            // purchase, not an empty one.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfItemType))) {
              _tmpPurchase = new fm.qingting.bean.PurchaseBean();
              _tmpPurchase.setId(_cursor.getString(_cursorIndexOfId_1));
              final Integer _tmp;
              if (_cursor.isNull(_cursorIndexOfItemType)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getInt(_cursorIndexOfItemType);
              }
              _tmpPurchase.setItem_type(_tmp);
            } else {
              _tmpPurchase = null;
            }
            final fm.qingting.bean.ThumbBean _tmpThumbs;
            // Thumbnails follow the same rule over three columns: one non-null URL is enough to
            // create a ThumbBean, with the other fields left null.
            if (! (_cursor.isNull(_cursorIndex200Thumb) && _cursor.isNull(_cursorIndex400Thumb) && _cursor.isNull(_cursorIndex800Thumb))) {
              _tmpThumbs = new fm.qingting.bean.ThumbBean();
              _tmpThumbs.set_200_thumb(_cursor.getString(_cursorIndex200Thumb));
              _tmpThumbs.set_400_thumb(_cursor.getString(_cursorIndex400Thumb));
              _tmpThumbs.set_800_thumb(_cursor.getString(_cursorIndex800Thumb));
            } else {
              _tmpThumbs = null;
            }
            final FavouriteBean _item;
            _item = new FavouriteBean();
            final Integer _tmpId;
            // Numeric columns are tested with isNull first, so NULL becomes null in the bean
            // instead of a primitive default such as 0.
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
              // free_duration is the one column read as a Long; the other numeric columns use
              // Integer, as the setters take.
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
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfNovelMonthlyVip)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfNovelMonthlyVip);
            }
            // Converts the stored integer back: 0 gives false, any other value such as 2 gives
            // true, and NULL gives null.
            final Boolean _tmpNovel_monthly_vip;
            if(_tmp_1 == null) {
              _tmpNovel_monthly_vip = null;
            } else {
              _tmpNovel_monthly_vip = _tmp_1 != 0;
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
            // The nested objects built at the top of the loop are attached last; each is null when
            // all of its columns were NULL.
            _item.setPurchase(_tmpPurchase);
            _item.setThumbs(_tmpThumbs);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if mapping throws. The statement is not released here
          // because later computes reuse it.
          _cursor.close();
        }
      }

      // Returns the pooled statement once this LiveData object is garbage-collected; until then it
      // stays acquired.
      @Override
      protected void finalize() {
        _statement.release();
      }
    }.getLiveData();
  }
}
