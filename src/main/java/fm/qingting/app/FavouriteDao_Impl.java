/*
 * Stores, deletes and watches favourite entries in the `favourite` table through Room, with one
 * database handle and two adapters built once in the constructor and reused by every call. Writes
 * flatten a FavouriteBean, including its nested PurchaseBean and ThumbBean, into 22 columns. Each
 * insert or delete runs inside its own transaction. Reads come back as LiveData that re-runs the
 * full query whenever the invalidation tracker reports a change to `favourite`. Each returned row
 * is rebuilt into nested beans.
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

import fm.qingting.bean.FavouriteBean;
import fm.qingting.bean.PurchaseBean;
import fm.qingting.bean.ThumbBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The adapter fields are declared with raw types, so their generic use is unchecked.
 */
@SuppressWarnings("unchecked")
public class FavouriteDao_Impl implements FavouriteDao {
  /**
   * Shared by both adapters, both transactional methods and the LiveData query, which also
   * registers its change observer on this database's invalidation tracker.
   */
  private final RoomDatabase db;

  /**
   * Holds the insert statement defined below, reused for every call to insert.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFavouriteBean;

  /**
   * Removes rows by primary key only; the bean's other fields play no part in the match.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfFavouriteBean;

  public FavouriteDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfFavouriteBean = new EntityInsertionAdapter<FavouriteBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a bean whose id already exists overwrite that row instead of
        // failing. The 22 placeholders map one-to-one onto bind indexes 1 to 22 below, so column
        // order here and index order in bind must change together.
        return "INSERT OR REPLACE INTO `favourite`(`id`,`title`,`free_duration`,`program_count`,`description`,`update_time`,`category_id`,`large_cover`,`view_type`,`novel_monthly_vip`,`finished`,`estimate_program_count`,`score`,`playcount`,`latest_program`,`purchaseid`,`purchaseitem_type`,`purchasefee`,`purchaseoriginal_fee`,`_200_thumb`,`_400_thumb`,`_800_thumb`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteBean value) {
        // Every nullable field follows this pattern: a null getter result binds SQL NULL, and any
        // other value binds with the typed setter matching its column.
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
        // This column has no null branch. True is stored as 1 and false as 0, and the read path
        // turns any nonzero value back into true.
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
        // The nested purchase is flattened into columns 16 to 19 with a `purchase` prefix. A null
        // purchase writes four NULLs, which the read path turns back into a null purchase.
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
            // Fees are bound as double but read back with getFloat, so a stored fee returns at
            // float precision.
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
        // Thumbnail URLs go into columns 20 to 22 and use the same null handling as the purchase
        // block.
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
    this.__deletionAdapterOfFavouriteBean = new EntityDeletionOrUpdateAdapter<FavouriteBean>(__db) {
      @Override
      public String createQuery() {
        // A null id binds NULL, and `id = NULL` matches no row in SQL, so deleting such a bean
        // removes nothing and returns 0.
        return "DELETE FROM `favourite` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavouriteBean value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
  }

  @Override
  public long insert(final FavouriteBean bean) {
    // insertAndReturnId returns the rowid of the written row. If it throws,
    // setTransactionSuccessful is skipped and endTransaction in finally rolls the insert back;
    // otherwise it commits.
    db.beginTransaction();
    try {
      long _result = __insertionAdapterOfFavouriteBean.insertAndReturnId(bean);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(final FavouriteBean bean) {
    // handle returns the number of rows the delete affected, so a bean that is not stored yields
    // 0.
    int _total = 0;
    db.beginTransaction();
    try {
      _total +=__deletionAdapterOfFavouriteBean.handle(bean);
      db.setTransactionSuccessful();
      return _total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public LiveData<List<FavouriteBean>> getAllFavourite() {
    final String _sql = "SELECT * FROM favourite";
    // The query takes no arguments. The statement is kept for the life of the LiveData and
    // released only in finalize, because compute runs again on each invalidation and reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new ComputableLiveData<List<FavouriteBean>>() {
      private InvalidationTracker.Observer _observer;

      @Override
      protected List<FavouriteBean> compute() {
        // The observer is created and registered lazily on the first compute. It is added as a
        // weak observer so the tracker does not keep this LiveData alive, while this field keeps
        // the observer reachable for as long as the LiveData is.
        if (_observer == null) {
          _observer = new InvalidationTracker.Observer("favourite") {
            @Override
            public void onInvalidated(@NonNull Set<String> tables) {
              // Marks the current list stale so compute runs again and active observers get a
              // fresh list after any write to `favourite`.
              invalidate();
            }
          };
          db.getInvalidationTracker().addWeakObserver(_observer);
        }
        final Cursor _cursor = db.query(_statement);
        try {
          // Column indexes are resolved by name once per query. getColumnIndexOrThrow throws
          // IllegalArgumentException if a column is absent from the result.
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
          final int _cursorIndexOfFee = _cursor.getColumnIndexOrThrow("purchasefee");
          final int _cursorIndexOfOriginalFee = _cursor.getColumnIndexOrThrow("purchaseoriginal_fee");
          final int _cursorIndexOf_200Thumb = _cursor.getColumnIndexOrThrow("_200_thumb");
          final int _cursorIndexOf_400Thumb = _cursor.getColumnIndexOrThrow("_400_thumb");
          final int _cursorIndexOf_800Thumb = _cursor.getColumnIndexOrThrow("_800_thumb");
          // Sizes the list to the row count so adding rows does not grow the array.
          final List<FavouriteBean> _result = new ArrayList<FavouriteBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavouriteBean _item;
            final PurchaseBean _tmpPurchase;
            // A purchase is built only when at least one of its four columns is non-null. A
            // purchase stored with all four fields null therefore reads back as null, not as an
            // empty PurchaseBean.
            if (! (_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfItemType) && _cursor.isNull(_cursorIndexOfFee) && _cursor.isNull(_cursorIndexOfOriginalFee))) {
              _tmpPurchase = new PurchaseBean();
              // getString returns null for a NULL column, so string fields need no isNull check,
              // unlike the numeric ones.
              _tmpPurchase.setId(_cursor.getString(_cursorIndexOfId_1));
              // item_type is read as an Integer and both fees as Float. Null columns stay null
              // instead of becoming 0.
              _tmpPurchase.setItem_type(_cursor.isNull(_cursorIndexOfItemType) ? null : _cursor.getInt(_cursorIndexOfItemType));
              _tmpPurchase.setFee(_cursor.isNull(_cursorIndexOfFee) ? null : _cursor.getFloat(_cursorIndexOfFee));
              _tmpPurchase.setOriginal_fee(_cursor.isNull(_cursorIndexOfOriginalFee) ? null : _cursor.getFloat(_cursorIndexOfOriginalFee));
            }  else  {
              _tmpPurchase = null;
            }
            final ThumbBean _tmpThumbs;
            // Same rule as for purchase: three NULL thumbnail columns give a null ThumbBean, and
            // any non-null one creates it with the remaining fields possibly null.
            if (! (_cursor.isNull(_cursorIndexOf_200Thumb) && _cursor.isNull(_cursorIndexOf_400Thumb) && _cursor.isNull(_cursorIndexOf_800Thumb))) {
              _tmpThumbs = new ThumbBean();
              _tmpThumbs.set_200_thumb(_cursor.getString(_cursorIndexOf_200Thumb));
              _tmpThumbs.set_400_thumb(_cursor.getString(_cursorIndexOf_400Thumb));
              _tmpThumbs.set_800_thumb(_cursor.getString(_cursorIndexOf_800Thumb));
            }  else  {
              _tmpThumbs = null;
            }
            _item = new FavouriteBean();
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              // The id is bound as a long on insert but read back as an int.
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
            final Long _tmpFree_duration;
            if (_cursor.isNull(_cursorIndexOfFreeDuration)) {
              _tmpFree_duration = null;
            } else {
              _tmpFree_duration = _cursor.getLong(_cursorIndexOfFreeDuration);
            }
            _item.setFree_duration(_tmpFree_duration);
            // program_count uses the same null check in inline form.
            _item.setProgram_count(_cursor.isNull(_cursorIndexOfProgramCount) ? null : _cursor.getInt(_cursorIndexOfProgramCount));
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
            final boolean _tmpNovel_monthly_vip;
            // getInt returns 0 for a NULL column, so a NULL here reads as false.
            _tmpNovel_monthly_vip = _cursor.getInt(_cursorIndexOfNovelMonthlyVip) != 0;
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
            _item.setPurchase(_tmpPurchase);
            _item.setThumbs(_tmpThumbs);
            _result.add(_item);
          }
          // An empty table yields an empty list, never null.
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the acquired query to RoomSQLiteQuery's shared pool once this LiveData wrapper
        // is garbage-collected.
        _statement.release();
      }
    }.getLiveData();
  }
}
