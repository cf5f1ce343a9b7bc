/*
 * Carries out the subcategory queries on the database given to the constructor. Each of the two
 * flag writes reuses one prepared UPDATE, held in a field built once in the constructor, and runs
 * inside its own transaction. The two category reads bind their arguments, map all nine columns of
 * each row to a Subcategory, and free the cursor and pooled query in finally. The liked list is
 * returned as LiveData that reruns the same mapping whenever tbl_Subcategory changes, so a
 * likeSubcategory or dislikeSubcategory call refreshes its observers.
 */
package com.soldavex.koliatmj.cache.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soldavex.koliatmj.model.Subcategory;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SubcategoryDao_Impl implements SubcategoryDao {
  private final RoomDatabase __db;

  // Built once and shared by every call; acquire hands out the compiled statement and release must
  // return it so later calls reuse it rather than compiling another.
  private final SharedSQLiteStatement __preparedStmtOfLikeSubcategory;

  private final SharedSQLiteStatement __preparedStmtOfDislikeSubcategory;

  public SubcategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Only the SQL text is supplied here; the statement is compiled from it when first acquired.
    this.__preparedStmtOfLikeSubcategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_Subcategory SET `like` = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDislikeSubcategory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE tbl_Subcategory SET `like` = 0 WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public void likeSubcategory(int subcategoryId) {
    // Throws if the calling thread is inside a suspending transaction, where a blocking write is
    // not allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLikeSubcategory.acquire();
    int _argIndex = 1;
    // The single placeholder is index 1. An id that matches no row changes nothing and raises no
    // error, because the row count returned below is discarded.
    _stmt.bindLong(_argIndex, subcategoryId);
    // If the update throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back; the finally also returns the statement in that case.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfLikeSubcategory.release(_stmt);
    }
  }

  @Override
  public void dislikeSubcategory(int subcategoryId) {
    // Mirrors likeSubcategory step for step, writing 0 through its own prepared statement.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDislikeSubcategory.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, subcategoryId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDislikeSubcategory.release(_stmt);
    }
  }

  @Override
  public List<Subcategory> getSubcategories(int categoryId) {
    // Example for category 5: type 1 at position 1 is kept, type 1 at position 2 dropped, type 2
    // at position 1 dropped, type 2 at position 3 kept. Rows of any other type never appear, and a
    // NULL position fails both comparisons, so such a row is dropped.
    final String _sql = "SELECT * FROM tbl_Subcategory WHERE categoryId = ?  AND ((type = 2 AND position != 1) OR (type = 1 AND position = 1)) ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // All nine indexes are resolved before the loop; a renamed or missing column throws
      // IllegalArgumentException at once instead of mid-mapping.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      // Presized to the row count; an empty result is an empty list, not null.
      final List<Subcategory> _result = new ArrayList<Subcategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Subcategory _item;
        _item = new Subcategory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpLike;
        // The flag stays an int: 1 after likeSubcategory and 0 after dislikeSubcategory, copied as
        // is into the model.
        _tmpLike = _cursor.getInt(_cursorIndexOfLike);
        _item.setLike(_tmpLike);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpEn_name;
        _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
        _item.setEn_name(_tmpEn_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Subcategory> getSubcategories(int categoryId, int position) {
    // Only type 1 rows at exactly the given position. Example: arguments (5, 2) return the type 1
    // rows of category 5 at position 2, which the one-argument overload leaves out; with position
    // 1 the result is the type 1 part of that overload.
    final String _sql = "SELECT * FROM tbl_Subcategory WHERE categoryId = ? AND position = ? AND type =1 ORDER BY priority";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryId);
    // Arguments follow the placeholder order, categoryId first and position second; swapping them
    // would match the wrong rows without any error.
    _argIndex = 2;
    _statement.bindLong(_argIndex, position);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      final List<Subcategory> _result = new ArrayList<Subcategory>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Subcategory _item;
        _item = new Subcategory();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpLike;
        _tmpLike = _cursor.getInt(_cursorIndexOfLike);
        _item.setLike(_tmpLike);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpEn_name;
        _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
        _item.setEn_name(_tmpEn_name);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<Subcategory>> getLikedSubcategories() {
    // Nothing runs at this point, so there is no suspending-transaction check; the query only runs
    // later inside the callable.
    final String _sql = "SELECT * FROM tbl_Subcategory WHERE `like` = 1 ORDER BY priority";
    // Not released after each run, because the LiveData may run the callable many times with the
    // same statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches tbl_Subcategory: any committed write to it, including the like and dislike updates
    // above, marks the data stale and reruns call for active observers. The false means the query
    // is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tbl_Subcategory"}, false, new Callable<List<Subcategory>>() {
      @Override
      public List<Subcategory> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, while the shared statement stays
        // open for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfLike = CursorUtil.getColumnIndexOrThrow(_cursor, "like");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
          final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final List<Subcategory> _result = new ArrayList<Subcategory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Subcategory _item;
            _item = new Subcategory();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            _item.setCategoryId(_tmpCategoryId);
            final int _tmpRowId;
            _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
            _item.setRowId(_tmpRowId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            _item.setName(_tmpName);
            final int _tmpLike;
            _tmpLike = _cursor.getInt(_cursorIndexOfLike);
            _item.setLike(_tmpLike);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            _item.setPriority(_tmpPriority);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpPosition;
            _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
            _item.setPosition(_tmpPosition);
            final String _tmpEn_name;
            _tmpEn_name = _cursor.getString(_cursorIndexOfEnName);
            _item.setEn_name(_tmpEn_name);
            _result.add(_item);
          }
          // Only rows whose flag is 1, in priority order; with nothing liked, observers receive an
          // empty list.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
