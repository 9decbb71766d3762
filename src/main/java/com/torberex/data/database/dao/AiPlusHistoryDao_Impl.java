/*
 * Implements the history DAO over the aiplus_history table, turning each operation into a
 * suspending call through CoroutinesRoom.execute. Writes (insert, create_time update, oldest-row
 * delete) run on Room's transaction path with an explicit begin/commit/end, so a thrown exception
 * leaves the table unchanged. The two reads bind their arguments up front and map each row to an
 * AiPlusHistory by column name. insertOrUpdate runs the interface's own logic inside
 * withTransaction, so the DAO calls it makes commit together. The insertion adapter and the two
 * shared statements are built once in the constructor and reused by every call; each shared
 * statement is acquired before use and released afterwards.
 */
package com.torberex.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberex.data.model.local.AiPlusHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class AiPlusHistoryDao_Impl implements AiPlusHistoryDao {
  private final RoomDatabase __db;

  /**
   * Binds an AiPlusHistory's seven fields to the INSERT placeholders in the same order as the
   * column list.
   */
  private final EntityInsertionAdapter<AiPlusHistory> __insertionAdapterOfAiPlusHistory;

  /**
   * Reused UPDATE statement; calls must acquire it, bind both arguments and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAiPlusHistory;

  /**
   * Reused DELETE statement with no arguments, acquired and released around each execution.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOldestCreateTime;

  public AiPlusHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAiPlusHistory = new EntityInsertionAdapter<AiPlusHistory>(__db) {
      @Override
      protected String createQuery() {
        // nullif maps an id of 0 to NULL, so SQLite assigns a new rowid. Any other id is inserted
        // as given, and a clash with an existing row replaces that row.
        return "INSERT OR REPLACE INTO `aiplus_history` (`id`,`content`,`translate_content`,`from_language_id`,`to_language_id`,`doc_type`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement stmt, final AiPlusHistory value) {
        // Index 1 is the id, which the nullif in the SQL turns into a fresh rowid when it is 0;
        // indexes 2 to 7 follow the column list.
        stmt.bindLong(1, value.getId());
        stmt.bindString(2, value.getContent());
        stmt.bindString(3, value.getTranslateContent());
        stmt.bindLong(4, value.getFromLangId());
        stmt.bindLong(5, value.getToLangId());
        stmt.bindString(6, value.getDocType());
        stmt.bindLong(7, value.getCreateTime());
      }
    };
    this.__preparedStmtOfUpdateAiPlusHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE aiplus_history SET create_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldestCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes at most one row, the one with the smallest create_time: with rows at 100, 200
        // and 300, only the 100 row goes. An empty table deletes nothing, and SQL leaves the
        // choice among tied create_time values unspecified.
        final String _query = "DELETE FROM aiplus_history WHERE id IN (SELECT id FROM aiplus_history ORDER BY create_time ASC LIMIT 1)";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AiPlusHistory aiPlusHistory, final Continuation<? super Unit> $completion) {
    // Passing true sends the work down Room's transaction path; the inner begin/end pair commits
    // only if setTransactionSuccessful ran, so a failed insert rolls back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAiPlusHistory.insert(aiPlusHistory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertOrUpdate(final AiPlusHistory aiPlusHistory,
      final Continuation<? super Unit> $completion) {
    // withTransaction wraps the interface's default insertOrUpdate, so every DAO call it makes on
    // this instance shares one transaction and commits or rolls back as a unit.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AiPlusHistoryDao.DefaultImpls.insertOrUpdate(AiPlusHistoryDao_Impl.this, aiPlusHistory, __cont), $completion);
  }

  @Override
  public Object updateAiPlusHistory(final long id, final long createTime,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAiPlusHistory.acquire();
        // Placeholders follow the SQL text, not the parameter order: updateAiPlusHistory(5, 1700)
        // binds 1700 to create_time at index 1 and 5 to id at index 2.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, createTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        // The outer finally returns the statement for reuse even when the transaction throws.
        try {
          __db.beginTransaction();
          try {
            // An id that matches no row changes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateAiPlusHistory.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteOldestCreateTime(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldestCreateTime.acquire();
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
          __preparedStmtOfDeleteOldestCreateTime.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getItemByContent(final String content, final String translateContent,
      final int fromLangId, final int toLangId, final String docType,
      final Continuation<? super AiPlusHistory> $completion) {
    final String _sql = "SELECT * FROM aiplus_history WHERE content = ? AND translate_content = ? AND from_language_id = ? AND to_language_id = ? AND doc_type = ?";
    // The pooled query is sized for the five placeholders bound below and must be released once
    // the read finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindString(_argIndex, content);
    _argIndex = 2;
    _statement.bindString(_argIndex, translateContent);
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromLangId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toLangId);
    _argIndex = 5;
    _statement.bindString(_argIndex, docType);
    // The signal lets Room abort the read if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AiPlusHistory>() {
      @Override
      public AiPlusHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is resolved once before reading, and a column missing from the
          // result throws instead of reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_content");
          final int _cursorIndexOfFromLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_language_id");
          final int _cursorIndexOfToLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_language_id");
          final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final AiPlusHistory _result;
          // Only the first matching row is mapped; further duplicates are ignored, and no match
          // yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpTranslateContent;
            _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            final int _tmpFromLangId;
            _tmpFromLangId = _cursor.getInt(_cursorIndexOfFromLangId);
            final int _tmpToLangId;
            _tmpToLangId = _cursor.getInt(_cursorIndexOfToLangId);
            final String _tmpDocType;
            _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result = new AiPlusHistory(_tmpId,_tmpContent,_tmpTranslateContent,_tmpFromLangId,_tmpToLangId,_tmpDocType,_tmpCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the query happen on success and on failure, returning
          // the query object to Room's pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAiPlusHistoryList(final Continuation<? super List<AiPlusHistory>> $completion) {
    // Newest first: rows with create_time 300, 100 and 200 come back as 300, 200, 100.
    final String _sql = "SELECT * FROM aiplus_history ORDER BY create_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AiPlusHistory>>() {
      @Override
      public List<AiPlusHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_content");
          final int _cursorIndexOfFromLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_language_id");
          final int _cursorIndexOfToLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_language_id");
          final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // Sized from the row count; an empty table gives an empty list, never null.
          final List<AiPlusHistory> _result = new ArrayList<AiPlusHistory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AiPlusHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpTranslateContent;
            _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            final int _tmpFromLangId;
            _tmpFromLangId = _cursor.getInt(_cursorIndexOfFromLangId);
            final int _tmpToLangId;
            _tmpToLangId = _cursor.getInt(_cursorIndexOfToLangId);
            final String _tmpDocType;
            _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item = new AiPlusHistory(_tmpId,_tmpContent,_tmpTranslateContent,_tmpFromLangId,_tmpToLangId,_tmpDocType,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Returns an empty list because every column maps directly to a long, int or String without a
   * type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
