/*
 * Keeps a short history of chosen languages in a Room SQLite database and reads it back as full
 * language records. The two suspending writes, insert and clear, go through CoroutinesRoom, and
 * each wraps its single statement in a transaction. getAll is a blocking query that joins the
 * history table to language_info and maps each row into a LanguageInfoEntity. All three methods
 * share the one RoomDatabase held in __db, and both write statements are built once in the
 * constructor and reused for the object's lifetime.
 */
package com.torberex.data.local.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberex.data.model.entity.LanguageInfoEntity;
import com.torberex.data.model.entity.RecentSelectLanguageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentSelectLanguageDao_Impl implements RecentSelectLanguageDao {
  // Database passed in by the caller; every statement in this class runs against it and its
  // transactions.
  private final RoomDatabase __db;

  // Built once here and reused by insert, which binds one entity per call into the INSERT OR
  // REPLACE statement.
  private final EntityInsertionAdapter<RecentSelectLanguageEntity> __insertionAdapterOfRecentSelectLanguageEntity;

  // A single shared DELETE statement; clear must release it after each use so the next call can
  // acquire it again.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RecentSelectLanguageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSelectLanguageEntity = new EntityInsertionAdapter<RecentSelectLanguageEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a seq of 0 as NULL rather than 0, and OR REPLACE makes a row that
        // clashes on a unique key replace the old one instead of failing.
        return "INSERT OR REPLACE INTO `recent_select_language` (`seq`,`lang_id`,`type`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSelectLanguageEntity value) {
        // Positions 1 to 4 follow the column order in the query above, so reordering either side
        // silently mislabels values.
        stmt.bindLong(1, value.getSeq());
        stmt.bindLong(2, value.getLangId());
        stmt.bindLong(3, value.getType());
        stmt.bindLong(4, value.getTimestamp());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows of every type are removed, not just one type.
        final String _query = "DELETE FROM recent_select_language";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final RecentSelectLanguageEntity recentSelectLanguage,
      final Continuation<? super Unit> continuation) {
    // The true flag marks the work as transactional, so Room runs the callable on its own executor
    // and the caller suspends until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentSelectLanguageEntity.insert(recentSelectLanguage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clear(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins. It is released only in the
        // finally block, after endTransaction, so it goes back to the shared slot even when the
        // delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // The count of deleted rows that this call returns is ignored.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public List<LanguageInfoEntity> getAll(final int type) {
    // The INNER JOIN drops recent rows with no matching language_info row. At most the 3 newest
    // rows of the given type are returned, newest first.
    final String _sql = "SELECT language_info.* FROM recent_select_language recent INNER JOIN language_info ON language_info.lang_id = recent.lang_id WHERE type = ? ORDER BY recent.timestamp DESC LIMIT 3";
    // Takes a pooled query with room for one bind argument; it goes back to the pool in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Fails fast if this thread is inside a suspending Room transaction, where a blocking query
    // could stall that transaction.
    __db.assertNotSuspendingTransaction();
    // The false flag and null signal make the query non-cancellable.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each index is looked up by name once before the loop; getColumnIndexOrThrow throws if
      // language_info lacks one of these columns.
      final int _cursorIndexOfLangId = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_id");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfLangCode = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_code");
      final int _cursorIndexOfLangOrg = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_org");
      final int _cursorIndexOfLangLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "lang_local");
      final int _cursorIndexOfNativeLang = CursorUtil.getColumnIndexOrThrow(_cursor, "native_lang");
      final int _cursorIndexOfSupportLangSet = CursorUtil.getColumnIndexOrThrow(_cursor, "support_lang_set");
      final int _cursorIndexOfSupportTr = CursorUtil.getColumnIndexOrThrow(_cursor, "support_tr");
      final int _cursorIndexOfCrowdTr = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_tr");
      final int _cursorIndexOfCrowdPf = CursorUtil.getColumnIndexOrThrow(_cursor, "crowd_pf");
      final int _cursorIndexOfProTr = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_tr");
      final int _cursorIndexOfProPf = CursorUtil.getColumnIndexOrThrow(_cursor, "pro_pf");
      final int _cursorIndexOfSupportArcade = CursorUtil.getColumnIndexOrThrow(_cursor, "support_arcade");
      // The list is pre-sized to the row count, which is at most 3 here.
      final List<LanguageInfoEntity> _result = new ArrayList<LanguageInfoEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LanguageInfoEntity _item;
        final int _tmpLangId;
        _tmpLangId = _cursor.getInt(_cursorIndexOfLangId);
        final String _tmpLanguage;
        // Every text column is checked with isNull first, so a SQL NULL reaches the entity as a
        // Java null.
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpLangCode;
        if (_cursor.isNull(_cursorIndexOfLangCode)) {
          _tmpLangCode = null;
        } else {
          _tmpLangCode = _cursor.getString(_cursorIndexOfLangCode);
        }
        final String _tmpLangOrg;
        if (_cursor.isNull(_cursorIndexOfLangOrg)) {
          _tmpLangOrg = null;
        } else {
          _tmpLangOrg = _cursor.getString(_cursorIndexOfLangOrg);
        }
        final String _tmpLangLocal;
        if (_cursor.isNull(_cursorIndexOfLangLocal)) {
          _tmpLangLocal = null;
        } else {
          _tmpLangLocal = _cursor.getString(_cursorIndexOfLangLocal);
        }
        final String _tmpNativeLang;
        if (_cursor.isNull(_cursorIndexOfNativeLang)) {
          _tmpNativeLang = null;
        } else {
          _tmpNativeLang = _cursor.getString(_cursorIndexOfNativeLang);
        }
        final String _tmpSupportLangSet;
        if (_cursor.isNull(_cursorIndexOfSupportLangSet)) {
          _tmpSupportLangSet = null;
        } else {
          _tmpSupportLangSet = _cursor.getString(_cursorIndexOfSupportLangSet);
        }
        final String _tmpSupportTr;
        if (_cursor.isNull(_cursorIndexOfSupportTr)) {
          _tmpSupportTr = null;
        } else {
          _tmpSupportTr = _cursor.getString(_cursorIndexOfSupportTr);
        }
        final String _tmpCrowdTr;
        if (_cursor.isNull(_cursorIndexOfCrowdTr)) {
          _tmpCrowdTr = null;
        } else {
          _tmpCrowdTr = _cursor.getString(_cursorIndexOfCrowdTr);
        }
        final String _tmpCrowdPf;
        if (_cursor.isNull(_cursorIndexOfCrowdPf)) {
          _tmpCrowdPf = null;
        } else {
          _tmpCrowdPf = _cursor.getString(_cursorIndexOfCrowdPf);
        }
        final String _tmpProTr;
        if (_cursor.isNull(_cursorIndexOfProTr)) {
          _tmpProTr = null;
        } else {
          _tmpProTr = _cursor.getString(_cursorIndexOfProTr);
        }
        final String _tmpProPf;
        if (_cursor.isNull(_cursorIndexOfProPf)) {
          _tmpProPf = null;
        } else {
          _tmpProPf = _cursor.getString(_cursorIndexOfProPf);
        }
        final String _tmpSupportArcade;
        if (_cursor.isNull(_cursorIndexOfSupportArcade)) {
          _tmpSupportArcade = null;
        } else {
          _tmpSupportArcade = _cursor.getString(_cursorIndexOfSupportArcade);
        }
        // Arguments follow the LanguageInfoEntity constructor order, lang_id and then the twelve
        // text columns, so a column added to the table must be added here in the same position.
        _item = new LanguageInfoEntity(_tmpLangId,_tmpLanguage,_tmpLangCode,_tmpLangOrg,_tmpLangLocal,_tmpNativeLang,_tmpSupportLangSet,_tmpSupportTr,_tmpCrowdTr,_tmpCrowdPf,_tmpProTr,_tmpProPf,_tmpSupportArcade);
        _result.add(_item);
      }
      // When no recent row of the given type matches a language, the list is empty rather than
      // null.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, and both happen even if mapping a
      // row throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every column here maps directly to an int, long or String with
  // no type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
