/*
 * Runs the tbl_Category query against the database passed to the constructor and copies each
 * cursor row into a new Category, collecting them in a list. The pooled query and the cursor are
 * both given back in a finally block, so they are freed whether mapping succeeds or throws.
 */
package com.soldavex.koliatmj.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.soldavex.koliatmj.model.Category;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CategoryDao_Impl implements CategoryDao {
  private final RoomDatabase __db;

  public CategoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Category> getCategories() {
    final String _sql = "SELECT * FROM tbl_Category";
    // Zero arguments, because the SQL has no placeholders; the object comes from a shared pool and
    // must be released once the cursor is finished.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looking the indexes up once, before the loop, throws IllegalArgumentException at once if
      // the table lacks one of these columns.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
      // Sized to the row count. No rows gives an empty list, never null, and with no ORDER BY the
      // order is whatever SQLite returns.
      final List<Category> _result = new ArrayList<Category>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Category _item;
        _item = new Category();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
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
}
