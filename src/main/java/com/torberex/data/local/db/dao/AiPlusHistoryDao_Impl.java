/*
 * Implements AiPlusHistoryDao over the aiplus_history table with Room and Kotlin coroutines. The
 * three write methods each run through CoroutinesRoom.execute inside an explicit begin, success,
 * end transaction. Queries bind their arguments first, then read the cursor on Room's executor and
 * map each row into an AiPlusHistory. The constructor builds the insertion adapter and two shared
 * statements once and reuses them; a shared statement must be acquired and then released, in that
 * order, around each use. insertOrUpdate runs the interface's own method body inside a Room
 * transaction.
 */
package com.torberex.data.local.db.dao;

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

import com.torberex.data.model.entity.AiPlusHistory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AiPlusHistoryDao_Impl implements AiPlusHistoryDao {
  private final RoomDatabase db;

  // Binds all seven columns in the order of the INSERT column list and reuses one compiled
  // statement for every insert.
  private final EntityInsertionAdapter<AiPlusHistory> insertionAdapterOfAiPlusHistory;

  // Placeholder 1 is the new create_time and placeholder 2 is the row id, so the binding order in
  // updateAiPlusHistory must match.
  private final SharedSQLiteStatement preparedStmtOfUpdateAiPlusHistory;

  // Removes exactly one row, the one with the smallest create_time; on an empty table the subquery
  // yields no id and nothing is deleted. When several rows share the oldest time, the query does
  // not fix which one goes.
  private final SharedSQLiteStatement preparedStmtOfDeleteOldestCreateTime;

  public AiPlusHistoryDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfAiPlusHistory = new EntityInsertionAdapter<AiPlusHistory>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid for new entities. Any
        // other id is kept, and OR REPLACE makes an insert with an existing id replace that row.
        return "INSERT OR REPLACE INTO `aiplus_history` (`id`,`content`,`translate_content`,`from_language_id`,`to_language_id`,`doc_type`,`create_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, AiPlusHistory entity) {
        statement.bindLong(1, entity.getId());
        // A null String is bound as SQL NULL; it is never passed to bindString.
        if (entity.getContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContent());
        }
        if (entity.getTranslateContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTranslateContent());
        }
        statement.bindLong(4, entity.getFromLangId());
        statement.bindLong(5, entity.getToLangId());
        if (entity.getDocType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getDocType());
        }
        statement.bindLong(7, entity.getCreateTime());
      }
    };
    this.preparedStmtOfUpdateAiPlusHistory = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE aiplus_history SET create_time = ? WHERE id = ?";
        return _query;
      }
    };
    this.preparedStmtOfDeleteOldestCreateTime = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM aiplus_history WHERE id IN (SELECT id FROM aiplus_history ORDER BY create_time ASC LIMIT 1)";
        return _query;
      }
    };
  }

  // With a Continuation parameter and an Object return, this is the Java form of a Kotlin suspend
  // function. The returned value is either the result or a suspension marker.
  @Override
  public Object insert(final AiPlusHistory aiPlusHistory, final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor rather than the query
    // executor.
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction in finally
        // rolls the insert back.
        db.beginTransaction();
        try {
          insertionAdapterOfAiPlusHistory.insert(aiPlusHistory);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOrUpdate(final AiPlusHistory aiPlusHistory,
      final Continuation<? super Unit> continuation) {
    // Calls the interface's own insertOrUpdate body with this DAO as the receiver, inside
    // withTransaction. Every DAO call that body makes therefore joins one transaction and commits
    // or rolls back as a unit.
    return RoomDatabaseKt.withTransaction(db, (_cont) -> AiPlusHistoryDao.DefaultImpls.insertOrUpdate(AiPlusHistoryDao_Impl.this, aiPlusHistory, _cont), continuation);
  }

  @Override
  public Object updateAiPlusHistory(final long id, final long createTime,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken from the shared pool before the transaction opens. The finally
        // block returns it only after endTransaction, so no other caller can rebind it mid-update.
        final SupportSQLiteStatement _stmt = preparedStmtOfUpdateAiPlusHistory.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, createTime);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        db.beginTransaction();
        try {
          // An id that matches no row updates zero rows and raises no error.
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfUpdateAiPlusHistory.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteOldestCreateTime(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Has no placeholders, so the acquired statement runs as is and is released in finally
        // after the transaction ends.
        final SupportSQLiteStatement _stmt = preparedStmtOfDeleteOldestCreateTime.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfDeleteOldestCreateTime.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getItemByContent(final String content, final String translateContent,
      final int fromLangId, final int toLangId, final String docType,
      final Continuation<? super AiPlusHistory> continuation) {
    // SQL = never matches NULL, so a null argument finds no row even if the stored column is also
    // NULL.
    final String _sql = "SELECT * FROM aiplus_history WHERE content = ? AND translate_content = ? AND from_language_id = ? AND to_language_id = ? AND doc_type = ?";
    // The 5 must equal the number of ? placeholders in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    if (content == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, content);
    }
    _argIndex = 2;
    if (translateContent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, translateContent);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, fromLangId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, toLangId);
    _argIndex = 5;
    if (docType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, docType);
    }
    // Lets Room abort the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag marks a read that opens no transaction.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<AiPlusHistory>() {
      @Override
      public AiPlusHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Column positions are looked up once by name before the loop. getColumnIndexOrThrow
          // throws if the table lacks a column, so a schema mismatch fails here rather than
          // returning wrong values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_content");
          final int _cursorIndexOfFromLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_language_id");
          final int _cursorIndexOfToLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_language_id");
          final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          final AiPlusHistory _result;
          // Only the first matching row is mapped and any further matches are ignored. With no
          // match the method returns null.
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpTranslateContent;
            if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
              _tmpTranslateContent = null;
            } else {
              _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            }
            final int _tmpFromLangId;
            _tmpFromLangId = _cursor.getInt(_cursorIndexOfFromLangId);
            final int _tmpToLangId;
            _tmpToLangId = _cursor.getInt(_cursorIndexOfToLangId);
            final String _tmpDocType;
            if (_cursor.isNull(_cursorIndexOfDocType)) {
              _tmpDocType = null;
            } else {
              _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result = new AiPlusHistory(_tmpId,_tmpContent,_tmpTranslateContent,_tmpFromLangId,_tmpToLangId,_tmpDocType,_tmpCreateTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query is returned to Room's pool even when mapping
          // throws, so _statement must not be used after this point.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAiPlusHistoryList(final Continuation<? super List<AiPlusHistory>> continuation) {
    // Returns at most the ten newest rows, newest first. On an empty table the result is an empty
    // list, never null.
    final String _sql = "SELECT * FROM aiplus_history ORDER BY create_time DESC LIMIT 10";
    // The 0 means the query takes no bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<AiPlusHistory>>() {
      @Override
      public List<AiPlusHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfTranslateContent = CursorUtil.getColumnIndexOrThrow(_cursor, "translate_content");
          final int _cursorIndexOfFromLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "from_language_id");
          final int _cursorIndexOfToLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "to_language_id");
          final int _cursorIndexOfDocType = CursorUtil.getColumnIndexOrThrow(_cursor, "doc_type");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "create_time");
          // The list is sized from the cursor's row count, which the LIMIT caps at ten.
          final List<AiPlusHistory> _result = new ArrayList<AiPlusHistory>(_cursor.getCount());
          // moveToNext starts before the first row, so the first call lands on row one. With no
          // rows the loop body never runs.
          while(_cursor.moveToNext()) {
            final AiPlusHistory _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmpTranslateContent;
            if (_cursor.isNull(_cursorIndexOfTranslateContent)) {
              _tmpTranslateContent = null;
            } else {
              _tmpTranslateContent = _cursor.getString(_cursorIndexOfTranslateContent);
            }
            final int _tmpFromLangId;
            _tmpFromLangId = _cursor.getInt(_cursorIndexOfFromLangId);
            final int _tmpToLangId;
            _tmpToLangId = _cursor.getInt(_cursorIndexOfToLangId);
            final String _tmpDocType;
            if (_cursor.isNull(_cursorIndexOfDocType)) {
              _tmpDocType = null;
            } else {
              _tmpDocType = _cursor.getString(_cursorIndexOfDocType);
            }
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            // Constructor arguments follow the table's column order: id, content,
            // translate_content, the two language ids, doc_type and create_time.
            _item = new AiPlusHistory(_tmpId,_tmpContent,_tmpTranslateContent,_tmpFromLangId,_tmpToLangId,_tmpDocType,_tmpCreateTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns an empty list because every column maps directly to a long, an int or a String, so no
  // type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
