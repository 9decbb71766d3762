/*
 * Stores and reads LanguageInfo records in the language_info SQLite table through Room, and
 * exposes each operation as a coroutine-style call that takes a Continuation and returns Object.
 * The three writes (insert, insertAll, clear) run through CoroutinesRoom.execute with its
 * transaction flag set. Each one wraps its work in a begin, mark-successful and end sequence, so
 * any exception rolls the whole change back. Reads run with the flag cleared and with a
 * cancellation signal. Each row-returning read binds its arguments, runs its SQL, looks up the
 * thirteen column indexes by name and rebuilds LanguageInfo objects in one fixed constructor
 * order. The database handle, the insert adapter and the delete statement are built once in the
 * constructor and shared by every call.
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

import com.torberex.data.model.local.LanguageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Every DAO method returns Object and takes a Continuation as its last parameter, which is how
 * Kotlin suspend functions appear from Java. The returned value is either the finished result or
 * the coroutine suspension marker that CoroutinesRoom.execute hands back.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDao_Impl implements LanguageDao {
  // Database that every operation runs against. It supplies the transaction calls used by the
  // write methods, and it is passed to CoroutinesRoom.execute and DBUtil.query so they can run
  // their work against it.
  private final RoomDatabase __db;

  // Holds one compiled INSERT OR REPLACE statement for language_info. insert(item) binds and runs
  // it once. insert(list) binds and runs it once per element, in list order, reusing the same
  // compiled statement.
  private final EntityInsertionAdapter<LanguageInfo> __insertionAdapterOfLanguageInfo;

  // Compiled DELETE statement shared by all calls to clear. Each caller must acquire it before use
  // and release it afterwards, so the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds the adapter and the shared statement eagerly against the given database, so every later
  // call only binds and executes. The same database instance must be the one the DAO methods are
  // meant to use, because all three fields keep a reference to it.
  public LanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the SQL text (createQuery) and the per-object
    // binding (bind). The adapter combines them for each object inserted.
    this.__insertionAdapterOfLanguageInfo = new EntityInsertionAdapter<LanguageInfo>(__db) {
      @Override
      protected String createQuery() {
        // The thirteen column names and the thirteen placeholders correspond by position to the
        // bind indexes 1 to 13 below. Adding, removing or reordering a column means changing both
        // lists together. OR REPLACE means a row that clashes with an existing row on a unique or
        // primary key deletes the old row and writes the new one, instead of failing.
        return "INSERT OR REPLACE INTO `language_info` (`lang_id`,`language`,`lang_code`,`lang_org`,`lang_local`,`native_lang`,`support_lang_set`,`support_tr`,`crowd_tr`,`crowd_pf`,`pro_tr`,`pro_pf`,`support_arcade`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LanguageInfo value) {
        // Bind indexes start at 1, so index 1 fills the first placeholder, which is lang_id. The
        // int id is widened to a long for bindLong.
        stmt.bindLong(1, value.getId());
        // Indexes 2 to 5 carry the plain text fields in column order: name into language, code
        // into lang_code, origin into lang_org and local into lang_local.
        stmt.bindString(2, value.getName());
        stmt.bindString(3, value.getCode());
        stmt.bindString(4, value.getOrigin());
        stmt.bindString(5, value.getLocal());
        // The is-prefixed getters return Strings, and those Strings are stored as text without
        // change. The filter queries below select on the literal 'Y', so only rows whose flag text
        // equals 'Y' show up in them.
        stmt.bindString(6, value.isNativeLang());
        stmt.bindString(7, value.isSupportLangSet());
        stmt.bindString(8, value.isSupportTr());
        stmt.bindString(9, value.isCrowdTr());
        stmt.bindString(10, value.isCrowdPf());
        stmt.bindString(11, value.isProTr());
        stmt.bindString(12, value.isProPf());
        // support_arcade is the last placeholder. It is the flag that getByArcadeType filters on.
        stmt.bindString(13, value.isSupportArcade());
      }
    };
    // SharedSQLiteStatement compiles this SQL once and hands the compiled statement to each caller
    // through acquire and release.
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every language_info row is removed. The recent_select table
        // used by getRecentSelectItems is not touched.
        final String _query = "DELETE FROM language_info";
        return _query;
      }
    };
  }

  // Inserts or replaces a single LanguageInfo. The coroutine resumes with Unit once the
  // transaction has ended.
  @Override
  public Object insert(final LanguageInfo item, final Continuation<? super Unit> continuation) {
    // Passing true runs the callable as a transaction through Room's coroutine support, separate
    // from the plain query path used by the read methods.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The transaction is opened before the insert. If insert throws, setTransactionSuccessful
        // is skipped, and the endTransaction in finally rolls the change back.
        __db.beginTransaction();
        try {
          // Binds the item through the adapter's bind method and executes the INSERT OR REPLACE
          // statement once.
          __insertionAdapterOfLanguageInfo.insert(item);
          // Marking success after the insert is what lets endTransaction commit. Without this
          // line, every insert would be rolled back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both the success path and the failure path, so the transaction is always
          // closed. It commits only when success was marked.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts or replaces a whole list inside one transaction, so readers never see part of the
  // batch.
  @Override
  public Object insertAll(final List<LanguageInfo> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Each element is bound and executed in list order. If two items clash on a unique key,
          // the later one replaces the earlier. If, for example, the third of five items throws,
          // the first two are rolled back as well and nothing is kept. An empty list runs no
          // statements and commits an empty transaction.
          __insertionAdapterOfLanguageInfo.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes every language_info row inside a transaction. The coroutine resumes with Unit.
  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction opens, and it is released in the
        // outer finally. That way it goes back even if beginTransaction or the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        try {
          // The transaction sits inside the acquire/release pair, so the release happens only
          // after the transaction has been committed or rolled back.
          __db.beginTransaction();
          try {
            // Returns the number of deleted rows, which is discarded here. Deleting from an empty
            // table runs normally and simply removes nothing.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Returns the compiled statement for reuse. Skipping this would keep it out of reach of
          // later clear calls.
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  // Reads every row of language_info as a list. The list is empty, not null, when the table has no
  // rows.
  @Override
  public Object getAll(final Continuation<? super List<LanguageInfo>> continuation) {
    // With no WHERE or ORDER BY, the order of rows in the list is whatever order SQLite returns
    // them in.
    final String _sql = "SELECT * FROM language_info";
    // Takes a pooled query object sized for zero arguments. The matching release in finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A cancellation signal is created for this read and passed to CoroutinesRoom.execute, which
    // ties it to the calling coroutine.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false runs the read outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        // Executes the SQL against the database and returns a cursor positioned before the first
        // row.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved once by name, before the loop, and reused for every row.
          // If a named column is missing from the result, getColumnIndexOrThrow throws instead of
          // returning -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          // Presizes the list to the row count, so adding rows does not grow the backing array.
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          // moveToNext starts from the before-first position and returns false past the last row.
          // With zero rows, the loop body never runs and the presized empty list is returned.
          while(_cursor.moveToNext()) {
            final LanguageInfo _item;
            final int _tmpId;
            // lang_id is read back as an int, matching the int id bound at insert time.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            // The twelve text columns that follow are read with getString, in the same order as
            // the insert's placeholders 2 to 13.
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            // The argument order must match the LanguageInfo constructor. Most arguments are
            // Strings, so swapping two of them still compiles but silently stores values in the
            // wrong fields.
            _item = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor in finally frees it even when a column lookup throws partway
          // through.
          _cursor.close();
          // Releases the pooled query after the cursor is closed. The statement must not be
          // touched again after this call.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one language by its lang_id. The coroutine resumes with null when no row has that id.
  @Override
  public Object getById(final int langId, final Continuation<? super LanguageInfo> continuation) {
    // The single placeholder keeps the id out of the SQL text. The value is supplied only through
    // binding.
    final String _sql = "SELECT * FROM language_info WHERE lang_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding happens on the calling thread before execute is called. Index 1 is the first and
    // only placeholder, and the int widens to long.
    _statement.bindLong(_argIndex, langId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LanguageInfo>() {
      @Override
      public LanguageInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          final LanguageInfo _result;
          // moveToFirst returns false on an empty result, which leads to the null branch. If
          // several rows shared the id, only the first row read would be turned into an object.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            // Builds the result from the single current row, using the same argument order as the
            // list readers.
            _result = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
          } else {
            // Gives a null result for a missing id rather than throwing, so callers must handle
            // null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Fetches every language whose lang_id appears in the given list. The SQL text is built at call
  // time, because the number of placeholders depends on the list size.
  @Override
  public Object getListByIds(final List<Integer> langIds,
      final Continuation<? super List<LanguageInfo>> continuation) {
    // Builds the SQL text in pieces, because an IN list needs one placeholder per element.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM language_info WHERE lang_id in (");
    final int _inputSize = langIds.size();
    // Appends one placeholder per id, separated by commas. For three ids the text becomes "SELECT
    // * FROM language_info WHERE lang_id in (?,?,?)".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, because this query has no other placeholders. For
    // three ids, that is three arguments.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized to the argument count, so every index from 1 to _argCount can be
    // bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds the ids in list order to indexes 1, 2, 3 and so on. For ids [4, 9, 12], 4 goes to
    // index 1 and 12 goes to index 3.
    for (Integer _item : langIds) {
      // Each Integer is unboxed to bind it, so a null element in the list throws
      // NullPointerException here, before any query runs.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the same cursor-to-object loop as getAll. A duplicated id in the input still matches
    // each row once. No ORDER BY is given, so the list need not follow the order of the input ids.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageInfo _item_1;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            // Named _item_1 because _item is already taken by the id loop variable in the
            // enclosing method.
            _item_1 = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Looks up one language by its lang_code text. The coroutine resumes with null when no row
  // matches.
  @Override
  public Object getByCode(final String code, final Continuation<? super LanguageInfo> continuation) {
    // The comparison is on lang_code only. No other column takes part.
    final String _sql = "SELECT * FROM language_info WHERE lang_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The code is bound as text to the single placeholder, so it is matched as a value and never
    // parsed as SQL.
    _statement.bindString(_argIndex, code);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LanguageInfo>() {
      @Override
      public LanguageInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          final LanguageInfo _result;
          // Only the first matching row is used. Any further rows with the same code are ignored,
          // and an empty result gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            _result = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every language whose support_tr flag is 'Y'. The list is empty when none qualify.
  @Override
  public Object getByServiceType(final Continuation<? super List<LanguageInfo>> continuation) {
    // The flag is compared with a string literal, which works because the flag columns hold text
    // written verbatim by the insert adapter.
    final String _sql = "SELECT * FROM language_info WHERE support_tr = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          // The row-reading loop is identical to getAll's loop. Only the WHERE clause differs
          // between these flag filters.
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            _item = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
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

  // Returns every language whose crowd_tr flag is 'Y'.
  @Override
  public Object getByCrowdTrType(final Continuation<? super List<LanguageInfo>> continuation) {
    // The filter is on crowd_tr alone. The other flags, such as crowd_pf, have no effect on which
    // rows are returned.
    final String _sql = "SELECT * FROM language_info WHERE crowd_tr = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            _item = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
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

  // Returns every language whose support_arcade flag is 'Y'.
  @Override
  public Object getByArcadeType(final Continuation<? super List<LanguageInfo>> continuation) {
    // support_arcade is the thirteenth bound column. Only rows stored with 'Y' there match.
    final String _sql = "SELECT * FROM language_info WHERE support_arcade = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            _item = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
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

  // Returns every language whose support_lang_set flag is 'Y'.
  @Override
  public Object getByLangSetType(final Continuation<? super List<LanguageInfo>> continuation) {
    // The filter is on support_lang_set only. Row order is left to SQLite, because there is no
    // ORDER BY.
    final String _sql = "SELECT * FROM language_info WHERE support_lang_set = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            _item = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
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

  // Returns every language whose native_lang flag is 'Y'.
  @Override
  public Object getByNativeType(final Continuation<? super List<LanguageInfo>> continuation) {
    // Uses the same text comparison as the other flag filters. A row stored with any value other
    // than 'Y' in native_lang is left out.
    final String _sql = "SELECT * FROM language_info WHERE native_lang = 'Y'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            _item = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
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

  // Returns the languages that have both support_tr and native_lang set to 'Y', sorted by the
  // lang_org text.
  @Override
  public Object getUsingLanguages(final Continuation<? super List<LanguageInfo>> continuation) {
    // Both flags must hold 'Y', so a row with only one of them set is excluded. ASC sorts lang_org
    // values in ascending text order, so for example rows with lang_org "B" and "A" come back as
    // "A" then "B".
    final String _sql = "SELECT * FROM language_info WHERE support_tr = 'Y' AND native_lang = 'Y' ORDER BY lang_org ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          // This is the only list query here with a defined order. The loop keeps the cursor's row
          // order as it adds objects to the list.
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LanguageInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            _item = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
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

  // Counts the rows of language_info without loading them. The coroutine resumes with a boxed
  // Integer.
  @Override
  public Object getSize(final Continuation<? super Integer> continuation) {
    // COUNT(*) returns exactly one row, which holds 0 for an empty table.
    final String _sql = "SELECT COUNT(*) FROM language_info";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // The single count row is normally present. The else branch is a fallback that reports 0
          // rather than null.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            // The count is in column 0, the only column in the result. It is read by position,
            // because the result column has no declared name to look up.
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            // Used when the cursor has no row. It keeps the result non-null, so the Integer result
            // is always a number.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns the languages referenced by recent_select rows, ordered by timestamp with the highest
  // value first.
  @Override
  public Object getRecentSelectItems(final Continuation<? super List<LanguageInfo>> continuation) {
    // LEFT JOIN keeps every recent_select row. A recent_select row with no matching lang_id in
    // language_info yields NULL in every selected language column. Only language.* is selected, so
    // the timestamp used for ordering is not part of the result.
    final String _sql = "SELECT language.* FROM recent_select recent LEFT JOIN language_info language ON language.lang_id == recent.lang_id ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LanguageInfo>>() {
      @Override
      public List<LanguageInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // language.* exposes the same column names as SELECT * on language_info, which lets
          // these index lookups work unchanged.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
          final int _cursorIndexOfLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
          final int _cursorIndexOfIsNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
          final int _cursorIndexOfIsSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
          final int _cursorIndexOfIsSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
          final int _cursorIndexOfIsCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
          final int _cursorIndexOfIsCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
          final int _cursorIndexOfIsProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
          final int _cursorIndexOfIsProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
          final int _cursorIndexOfIsSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
          // Presized to the number of joined rows, which equals the number of recent_select rows
          // because the join is a LEFT JOIN.
          final List<LanguageInfo> _result = new ArrayList<LanguageInfo>(_cursor.getCount());
          // The loop keeps the timestamp order from the SQL. If the same lang_id appears in
          // several recent_select rows, that language appears once per row.
          while(_cursor.moveToNext()) {
            final LanguageInfo _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpCode;
            _tmpCode = _cursor.getString(_cursorIndexOfCode);
            final String _tmpOrigin;
            _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            final String _tmpLocal;
            _tmpLocal = _cursor.getString(_cursorIndexOfLocal);
            final String _tmpIsNativeLang;
            _tmpIsNativeLang = _cursor.getString(_cursorIndexOfIsNativeLang);
            final String _tmpIsSupportLangSet;
            _tmpIsSupportLangSet = _cursor.getString(_cursorIndexOfIsSupportLangSet);
            final String _tmpIsSupportTr;
            _tmpIsSupportTr = _cursor.getString(_cursorIndexOfIsSupportTr);
            final String _tmpIsCrowdTr;
            _tmpIsCrowdTr = _cursor.getString(_cursorIndexOfIsCrowdTr);
            final String _tmpIsCrowdPf;
            _tmpIsCrowdPf = _cursor.getString(_cursorIndexOfIsCrowdPf);
            final String _tmpIsProTr;
            _tmpIsProTr = _cursor.getString(_cursorIndexOfIsProTr);
            final String _tmpIsProPf;
            _tmpIsProPf = _cursor.getString(_cursorIndexOfIsProPf);
            final String _tmpIsSupportArcade;
            _tmpIsSupportArcade = _cursor.getString(_cursorIndexOfIsSupportArcade);
            _item = new LanguageInfo(_tmpId,_tmpName,_tmpCode,_tmpOrigin,_tmpLocal,_tmpIsNativeLang,_tmpIsSupportLangSet,_tmpIsSupportTr,_tmpIsCrowdTr,_tmpIsCrowdPf,_tmpIsProTr,_tmpIsProPf,_tmpIsSupportArcade);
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

  // Reports which type converters this DAO depends on. Every column is bound and read as a plain
  // int or String, so none are needed.
  public static List<Class<?>> getRequiredConverters() {
    // Returns the shared immutable empty list, so callers cannot add entries to it.
    return Collections.emptyList();
  }
}
