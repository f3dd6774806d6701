/*
 * Stores and reads KeyBean objects as rows of the key2 table through Room, matching rows by
 * keycode. The constructor builds three statement adapters (insert, delete, update) that bind a
 * bean's fields to SQL placeholders, and insertKey2, deleteKey and updateKey2 each run one adapter
 * inside an explicit transaction. Reads go through selectAllKey for a one-off list, observerAllKey
 * for a LiveData that re-queries when key2 changes, and selectKeyCode2 for an existence check on
 * one keycode. Both list reads share the same cursor-to-KeyBean mapping, where SQL NULL becomes a
 * null String.
 */
package com.android.buttonassignment.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class KeyDao_Impl implements KeyDao {
  /**
   * Shared by every adapter and query below; each method first asserts it is not inside a
   * suspending transaction before using it.
   */
  private final RoomDatabase db;

  /**
   * Uses INSERT OR ABORT, so an insert that violates a table constraint aborts and the error
   * propagates out of insertKey2 instead of replacing the existing row.
   */
  private final EntityInsertionAdapter<KeyBean> __insertionAdapterOfKeyBean;

  private final EntityDeletionOrUpdateAdapter<KeyBean> __deletionAdapterOfKeyBean;

  private final EntityDeletionOrUpdateAdapter<KeyBean> __updateAdapterOfKeyBean;

  public KeyDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfKeyBean = new EntityInsertionAdapter<KeyBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `key2` (`keycode`,`keyName`,`toggle`,`clickDown`,`clickUp`,`clickDouble`,`clickLong`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyBean value) {
        // Parameter indexes must match the column list in createQuery: 1 keycode, 2 keyName, 3
        // toggle, 4 to 7 the four click strings; null strings go to bindNull so they are stored as
        // SQL NULL.
        stmt.bindLong(1, value.getKeycode());
        if (value.getKeyname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyname());
        }
        stmt.bindLong(3, value.getToggle());
        if (value.getClickDown() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClickDown());
        }
        if (value.getClickUp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClickUp());
        }
        if (value.getClickDouble() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClickDouble());
        }
        if (value.getClickLong() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClickLong());
        }
      }
    };
    this.__deletionAdapterOfKeyBean = new EntityDeletionOrUpdateAdapter<KeyBean>(__db) {
      @Override
      public String createQuery() {
        // Only keycode is bound, so any bean carrying the right keycode deletes the row regardless
        // of its other fields.
        return "DELETE FROM `key2` WHERE `keycode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyBean value) {
        stmt.bindLong(1, value.getKeycode());
      }
    };
    this.__updateAdapterOfKeyBean = new EntityDeletionOrUpdateAdapter<KeyBean>(__db) {
      @Override
      public String createQuery() {
        // SET rewrites keycode with the same value that the eighth placeholder uses in WHERE, so
        // the bean's keycode both selects the row and keeps it unchanged; a keycode matching no
        // row updates nothing without error.
        return "UPDATE OR ABORT `key2` SET `keycode` = ?,`keyName` = ?,`toggle` = ?,`clickDown` = ?,`clickUp` = ?,`clickDouble` = ?,`clickLong` = ? WHERE `keycode` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyBean value) {
        stmt.bindLong(1, value.getKeycode());
        if (value.getKeyname() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getKeyname());
        }
        stmt.bindLong(3, value.getToggle());
        if (value.getClickDown() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClickDown());
        }
        if (value.getClickUp() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClickUp());
        }
        if (value.getClickDouble() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getClickDouble());
        }
        if (value.getClickLong() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClickLong());
        }
        // Binds keycode a second time for the WHERE clause; for example a bean with keycode 24
        // rewrites only the row whose keycode is 24.
        stmt.bindLong(8, value.getKeycode());
      }
    };
  }

  @Override
  public void insertKey2(final KeyBean app) {
    // The begin, setTransactionSuccessful, end sequence commits only when insert returns normally;
    // endTransaction in finally rolls back if the insert throws.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      __insertionAdapterOfKeyBean.insert(app);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void deleteKey(final KeyBean app) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle runs the DELETE once for this bean; the affected-row count it returns is dropped,
      // so callers cannot tell whether a row existed.
      __deletionAdapterOfKeyBean.handle(app);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateKey2(final KeyBean app) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // As in deleteKey, the row count is discarded, so an update of an absent keycode looks the
      // same as a successful one.
      __updateAdapterOfKeyBean.handle(app);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<KeyBean> selectAllKey() {
    final String _sql = "select * from key2";
    // Acquires a pooled query object with zero bind arguments; it must be released in the finally
    // block so it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    db.assertNotSuspendingTransaction();
    // The false flag tells DBUtil not to copy the cursor into memory, and no cancellation signal
    // is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Columns are found by name because the query uses select *; a column missing from the table
      // makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfKeycode = CursorUtil.getColumnIndexOrThrow(_cursor, "keycode");
      final int _cursorIndexOfKeyname = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
      final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
      final int _cursorIndexOfClickDown = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDown");
      final int _cursorIndexOfClickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUp");
      final int _cursorIndexOfClickDouble = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDouble");
      final int _cursorIndexOfClickLong = CursorUtil.getColumnIndexOrThrow(_cursor, "clickLong");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<KeyBean> _result = new ArrayList<KeyBean>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final KeyBean _item;
        final int _tmpKeycode;
        _tmpKeycode = _cursor.getInt(_cursorIndexOfKeycode);
        final String _tmpKeyname;
        // keyName and the four click columns may hold NULL and are returned as null rather than
        // read with getString.
        if (_cursor.isNull(_cursorIndexOfKeyname)) {
          _tmpKeyname = null;
        } else {
          _tmpKeyname = _cursor.getString(_cursorIndexOfKeyname);
        }
        final int _tmpToggle;
        _tmpToggle = _cursor.getInt(_cursorIndexOfToggle);
        final String _tmpClickDown;
        if (_cursor.isNull(_cursorIndexOfClickDown)) {
          _tmpClickDown = null;
        } else {
          _tmpClickDown = _cursor.getString(_cursorIndexOfClickDown);
        }
        final String _tmpClickUp;
        if (_cursor.isNull(_cursorIndexOfClickUp)) {
          _tmpClickUp = null;
        } else {
          _tmpClickUp = _cursor.getString(_cursorIndexOfClickUp);
        }
        final String _tmpClickDouble;
        if (_cursor.isNull(_cursorIndexOfClickDouble)) {
          _tmpClickDouble = null;
        } else {
          _tmpClickDouble = _cursor.getString(_cursorIndexOfClickDouble);
        }
        final String _tmpClickLong;
        if (_cursor.isNull(_cursorIndexOfClickLong)) {
          _tmpClickLong = null;
        } else {
          _tmpClickLong = _cursor.getString(_cursorIndexOfClickLong);
        }
        // Argument order mirrors the column order; swapping two of the String arguments would
        // still compile but silently mix up the stored actions.
        _item = new KeyBean(_tmpKeycode,_tmpKeyname,_tmpToggle,_tmpClickDown,_tmpClickUp,_tmpClickDouble,_tmpClickLong);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns both resources even if
      // mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<KeyBean>> observerAllKey() {
    final String _sql = "select * from key2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The invalidation tracker watches the key2 table and re-runs call() after each change while
    // the LiveData has active observers; false means the query is not wrapped in a transaction.
    return db.getInvalidationTracker().createLiveData(new String[]{"key2"}, false, new Callable<List<KeyBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<KeyBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfKeycode = CursorUtil.getColumnIndexOrThrow(_cursor, "keycode");
          final int _cursorIndexOfKeyname = CursorUtil.getColumnIndexOrThrow(_cursor, "keyName");
          final int _cursorIndexOfToggle = CursorUtil.getColumnIndexOrThrow(_cursor, "toggle");
          final int _cursorIndexOfClickDown = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDown");
          final int _cursorIndexOfClickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "clickUp");
          final int _cursorIndexOfClickDouble = CursorUtil.getColumnIndexOrThrow(_cursor, "clickDouble");
          final int _cursorIndexOfClickLong = CursorUtil.getColumnIndexOrThrow(_cursor, "clickLong");
          final List<KeyBean> _result = new ArrayList<KeyBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final KeyBean _item;
            final int _tmpKeycode;
            _tmpKeycode = _cursor.getInt(_cursorIndexOfKeycode);
            final String _tmpKeyname;
            if (_cursor.isNull(_cursorIndexOfKeyname)) {
              _tmpKeyname = null;
            } else {
              _tmpKeyname = _cursor.getString(_cursorIndexOfKeyname);
            }
            final int _tmpToggle;
            _tmpToggle = _cursor.getInt(_cursorIndexOfToggle);
            final String _tmpClickDown;
            if (_cursor.isNull(_cursorIndexOfClickDown)) {
              _tmpClickDown = null;
            } else {
              _tmpClickDown = _cursor.getString(_cursorIndexOfClickDown);
            }
            final String _tmpClickUp;
            if (_cursor.isNull(_cursorIndexOfClickUp)) {
              _tmpClickUp = null;
            } else {
              _tmpClickUp = _cursor.getString(_cursorIndexOfClickUp);
            }
            final String _tmpClickDouble;
            if (_cursor.isNull(_cursorIndexOfClickDouble)) {
              _tmpClickDouble = null;
            } else {
              _tmpClickDouble = _cursor.getString(_cursorIndexOfClickDouble);
            }
            final String _tmpClickLong;
            if (_cursor.isNull(_cursorIndexOfClickLong)) {
              _tmpClickLong = null;
            } else {
              _tmpClickLong = _cursor.getString(_cursorIndexOfClickLong);
            }
            _item = new KeyBean(_tmpKeycode,_tmpKeyname,_tmpToggle,_tmpClickDown,_tmpClickUp,_tmpClickDouble,_tmpClickLong);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay usable for the next
          // invalidation.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public int selectKeyCode2(final int keycode) {
    // Yields 1 when some row has this keycode and 0 otherwise; limit 1 stops at the first match.
    // For example, keycode 24 present gives 1, absent gives 0.
    final String _sql = "select 1 from key2 where keycode =?  limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, keycode);
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // moveToFirst returns false on an empty result, which is mapped to 0 rather than treated as
      // an error.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns no type converters, since every column maps directly to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
