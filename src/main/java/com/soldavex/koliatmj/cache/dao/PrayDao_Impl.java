/*
 * Fetches the Pray rows that belong to one subcategory and turns each cursor row into a Pray
 * object, in ascending priority order. The subcategory id is bound as the only query argument, the
 * seven column indexes are resolved once, and the loop copies those seven columns from every row.
 * The cursor is closed and the pooled statement released in finally, on success or failure.
 */
package com.soldavex.koliatmj.cache.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.soldavex.koliatmj.model.Pray;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PrayDao_Impl implements PrayDao {
  private final RoomDatabase __db;

  public PrayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public List<Pray> getPrays(int subcategoryId) {
    final String _sql = "SELECT * FROM tbl_Pray WHERE subcategoryId = ? ORDER BY priority";
    // Sized for one argument, matching the single placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Placeholders are numbered from 1 and the int id is widened to long; an id with no matching
    // rows yields an empty list.
    _statement.bindLong(_argIndex, subcategoryId);
    __db.assertNotSuspendingTransaction();
    // The null passes no cancellation signal, so once started the query runs to the end.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "subcategoryId");
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, "rowId");
      final int _cursorIndexOfAr = CursorUtil.getColumnIndexOrThrow(_cursor, "ar");
      final int _cursorIndexOfFa = CursorUtil.getColumnIndexOrThrow(_cursor, "fa");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final List<Pray> _result = new ArrayList<Pray>(_cursor.getCount());
      // Rows with equal priority have no defined relative order, since the SQL sorts on priority
      // alone.
      while(_cursor.moveToNext()) {
        final Pray _item;
        _item = new Pray();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpSubcategoryId;
        _tmpSubcategoryId = _cursor.getInt(_cursorIndexOfSubcategoryId);
        _item.setSubcategoryId(_tmpSubcategoryId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpAr;
        // getString gives null for a NULL column, so ar and fa may be null on the resulting Pray.
        _tmpAr = _cursor.getString(_cursorIndexOfAr);
        _item.setAr(_tmpAr);
        final String _tmpFa;
        _tmpFa = _cursor.getString(_cursorIndexOfFa);
        _item.setFa(_tmpFa);
        final int _tmpPriority;
        _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
        _item.setPriority(_tmpPriority);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
