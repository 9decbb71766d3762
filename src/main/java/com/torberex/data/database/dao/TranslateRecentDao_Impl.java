/*
 * Stores and reads recent translations in the translate_history table through Room. Each write
 * runs inside CoroutinesRoom.execute with an explicit transaction, using either the insertion
 * adapter or one of four shared prepared statements that are acquired before the work and released
 * after it. updateBookmarkList compiles its own SQL on each call because its placeholder count
 * follows the list size. Reads bind a pooled RoomSQLiteQuery and pass it to __querySingle or
 * __queryList, which run it with a cancellation signal and turn each row into a TranslateRecent
 * through __entityCursorConverter. History is trimmed and paged by id: deleteOverHistory and
 * getItems both count back from the largest id, not by create_time.
 */
package com.torberex.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberex.data.model.local.TranslateRecent;
import com.torberex.domain.model.translate.TranslateRecentEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of TranslateRecentDao over the translate_history table of TorberexDatabase.
 * Written in the form of the other DAO implementations, since the build runs no Room processor.
 * The interface's own default methods (insertOrUpdate, clearBookmark, syncBookmark) run as written
 * there.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TranslateRecentDao_Impl implements TranslateRecentDao {
  // Every statement below is compiled against this database, and every write opens and closes a
  // transaction on it.
  private final RoomDatabase __db;

  // Used only by insert; it compiles its INSERT OR REPLACE once and binds one entity per call.
  private final EntityInsertionAdapter<TranslateRecent> __insertionAdapterOfTranslateRecent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOverHistory;

  private final SharedSQLiteStatement __preparedStmtOfUpdateBookmark;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public TranslateRecentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTranslateRecent = new EntityInsertionAdapter<TranslateRecent>(__db) {
      @Override
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite assigns a new row id, which
        // insertAndReturnId hands back; any other id replaces the row that already has it.
        // Example: id 0 adds a new row, while id 12 overwrites row 12.
        return "INSERT OR REPLACE INTO `translate_history` (`id`,`key`,`content`,`translate_content`,`is_bookmark`,`from_language_id`,`to_language_id`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TranslateRecent value) {
        stmt.bindLong(1, value.getId());
        // Placeholders are numbered from 1 in the column order of the INSERT; bindString does not
        // accept null, so key, content and translate content must be non-null here.
        stmt.bindString(2, value.getKey());
        stmt.bindString(3, value.getContent());
        stmt.bindString(4, value.getTranslateContent());
        // The bookmark is stored as 1 or 0, and __entityCursorConverter reads any non-zero value
        // back as true.
        final int _tmp = value.isBookmark() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        stmt.bindLong(6, value.getFromLangId());
        stmt.bindLong(7, value.getToLangId());
        stmt.bindLong(8, value.getCreateTime());
      }
    };
    this.__preparedStmtOfDeleteOverHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Trims by id, not by time: with a largest id of 100, ids below 70 are deleted and rows 70
        // to 100 stay. On an empty table MAX gives NULL, the comparison is never true, and nothing
        // is deleted.
        final String _query = "DELETE FROM translate_history WHERE id < (SELECT MAX(id) FROM translate_history) - 30";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateBookmark = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Sets the flag and the key together on the single row with the given id; other rows with
        // the same key are left as they are.
        final String _query = "UPDATE translate_history SET is_bookmark = ?, `key` = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row with the same text and language pair, not just the newest one.
        final String _query = "DELETE FROM translate_history WHERE content = ? AND from_language_id = ? AND to_language_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM translate_history";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final TranslateRecent translateHistory,
      final Continuation<? super Long> continuation) {
    // The true flag makes Room run the callable on its transaction dispatcher; endTransaction
    // without setTransactionSuccessful rolls back, so a failed insert leaves the table unchanged,
    // and the result is the row id of the new or replaced row.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final long _result = __insertionAdapterOfTranslateRecent.insertAndReturnId(translateHistory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final TranslateRecent translateHistory,
      final Continuation<? super Long> continuation) {
    // Passing this instance means that any DAO calls made in the default body go through the
    // methods of this class.
    return TranslateRecentDao.DefaultImpls.insertOrUpdate(TranslateRecentDao_Impl.this, translateHistory, continuation);
  }

  @Override
  public Object clearBookmark(final Continuation<? super Unit> continuation) {
    return TranslateRecentDao.DefaultImpls.clearBookmark(TranslateRecentDao_Impl.this, continuation);
  }

  @Override
  public Object syncBookmark(final List<TranslateRecentEntity> items,
      final Continuation<? super Unit> continuation) {
    return TranslateRecentDao.DefaultImpls.syncBookmark(TranslateRecentDao_Impl.this, items, continuation);
  }

  @Override
  public Object deleteOverHistory(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released in the outer
        // finally, so it goes back to its shared slot even when the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOverHistory.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOverHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBookmark(final long id, final String key, final boolean bookmark,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBookmark.acquire();
        int _argIndex = 1;
        // Placeholders are bound in the order they appear in the SQL: the flag as 1 or 0, then the
        // key, then the row id.
        final int _tmp = bookmark ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, key);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateBookmark.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object updateBookmarkList(final List<String> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Clears the bookmark on every row whose key is not in the list. Example: items a and b
        // give not in(?,?), so rows keyed a or b keep their flag and all others are set to 0.
        _stringBuilder.append("UPDATE translate_history SET is_bookmark = 0 WHERE `key` not in(");
        final int _inputSize = items.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled fresh on each call because the number of placeholders depends
        // on the list size, so a shared statement cannot serve it.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : items) {
          // A null item binds SQL NULL. Under NOT IN, a NULL in the list makes the condition NULL
          // for every key that does not match another item, so in that case no row is changed.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final String content, final int fromLangId, final int toLangId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // Binding follows the SQL order: the text, then the source language id, then the target
        // language id.
        _stmt.bindString(_argIndex, content);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, fromLangId);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, toLangId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          __db.beginTransaction();
          try {
            // Deletes every row, bookmarked ones included.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemByContent(final String content, final int fromLangId, final int toLangId,
      final Continuation<? super TranslateRecent> continuation) {
    final String _sql = "SELECT * FROM translate_history WHERE content = ? AND from_language_id = ? AND to_language_id = ?";
    // Query objects are pooled by their argument count; the one acquired here is released by
    // __querySingle once its cursor is closed, so it must not be used after that call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, content);
    _argIndex = 2;
    _statement.bindLong(_argIndex, fromLangId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, toLangId);
    return __querySingle(_statement, continuation);
  }

  @Override
  public Object getItemByKey(final String key,
      final Continuation<? super TranslateRecent> continuation) {
    final String _sql = "SELECT * FROM translate_history WHERE `key` = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Returns the first row with this key, or null when there is none.
    _statement.bindString(_argIndex, key);
    return __querySingle(_statement, continuation);
  }

  @Override
  public Object getItems(final int size,
      final Continuation<? super List<TranslateRecent>> continuation) {
    // Returns the newest rows by id, newest first: with a largest id of 100 and a size of 30, it
    // returns ids 71 to 100. It counts ids, not rows, so gaps left by deleted ids make the list
    // shorter than size.
    final String _sql = "SELECT * FROM translate_history where id > (SELECT MAX(id) FROM translate_history) - ? ORDER BY id DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, size);
    return __queryList(_statement, continuation);
  }

  @Override
  public Object getBlankKeyItems(final Continuation<? super List<TranslateRecent>> continuation) {
    final String _sql = "SELECT * FROM translate_history WHERE `key` = '' OR `key` = NULL";
    // The query has no parameters, so it is acquired with an argument count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __queryList(_statement, continuation);
  }

  private Object __querySingle(final RoomSQLiteQuery _statement,
      final Continuation<? super TranslateRecent> continuation) {
    // The signal lets cancellation of the calling coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means no transaction is opened for the read; only the first row is converted, and no
    // match gives null.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TranslateRecent>() {
      @Override
      public TranslateRecent call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final TranslateRecent _result;
          if (_cursor.moveToFirst()) {
            _result = __entityCursorConverter(_cursor);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen in finally whether conversion
          // succeeds or throws, which returns the query to its pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private Object __queryList(final RoomSQLiteQuery _statement,
      final Continuation<? super List<TranslateRecent>> continuation) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<TranslateRecent>>() {
      @Override
      public List<TranslateRecent> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. An empty result gives an empty list, never null,
          // and rows keep the order the SQL sorts them in.
          final List<TranslateRecent> _result = new ArrayList<TranslateRecent>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(__entityCursorConverter(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  private TranslateRecent __entityCursorConverter(final Cursor _cursor) {
    // Column indexes are looked up by name for every row converted, and a missing column throws
    // instead of reading a wrong index.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_content");
    final int _cursorIndexOfIsBookmark = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmark");
    final int _cursorIndexOfFromLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_language_id");
    final int _cursorIndexOfToLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_language_id");
    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
    final long _tmpId = _cursor.getLong(_cursorIndexOfId);
    // getString gives null for a NULL column, and the constructor receives that null unchanged.
    final String _tmpKey = _cursor.getString(_cursorIndexOfKey);
    final String _tmpContent = _cursor.getString(_cursorIndexOfContent);
    final String _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
    final boolean _tmpIsBookmark = _cursor.getInt(_cursorIndexOfIsBookmark) != 0;
    final int _tmpFromLangId = _cursor.getInt(_cursorIndexOfFromLangId);
    final int _tmpToLangId = _cursor.getInt(_cursorIndexOfToLangId);
    final long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
    return new TranslateRecent(_tmpId,_tmpKey,_tmpContent,_tmpTranslateContent,_tmpIsBookmark,_tmpFromLangId,_tmpToLangId,_tmpCreateTime);
  }

  // Reports that no type converters are needed, since every column is read and bound inline as a
  // string, number or boolean.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
