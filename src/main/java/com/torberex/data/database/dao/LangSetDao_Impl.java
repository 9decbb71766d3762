/*
 * Keeps the langSet table of key and value text in Room. Rows can be written one at a time or as a
 * batch, wiped all at once, read back in full, or counted. Each write method runs in a transaction
 * through CoroutinesRoom with its transaction flag set, using either the replacing insert adapter
 * or the shared DELETE built in the constructor. The two reads run without a transaction and are
 * cancelled along with the calling coroutine.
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
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torberex.data.model.local.LangSetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of LangSetDao over the langSet table of TorberexDatabase (key, value).
 * Written in the form of the other DAO implementations, since the build runs no Room processor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LangSetDao_Impl implements LangSetDao {
  private final RoomDatabase __db;

  // Insert adapter shared by insert and insertAll; its statement is compiled once and reused.
  private final EntityInsertionAdapter<LangSetEntity> __insertionAdapterOfLangSetEntity;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public LangSetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLangSetEntity = new EntityInsertionAdapter<LangSetEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing one on a primary key or unique
        // column overwrites it, so writing the same entry again leaves a single row holding the
        // newer value.
        return "INSERT OR REPLACE INTO `langSet` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, LangSetEntity value) {
        // Placeholder 1 is key and placeholder 2 is value, in the order of the column list above.
        stmt.bindString(1, value.getKey());
        stmt.bindString(2, value.getValue());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM langSet";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LangSetEntity item, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLangSetEntity.insert(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAll(final List<LangSetEntity> items,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is written in one transaction, so a failure on any item rolls back
          // every item of the batch. An empty list writes nothing and still commits.
          __insertionAdapterOfLangSetEntity.insert(items);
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
        // The statement is acquired before the transaction and released in the same finally, after
        // endTransaction, so it returns to the shared slot whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
        __db.beginTransaction();
        try {
          // There is no WHERE clause, so every row is removed; the count of deleted rows is not
          // returned.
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
  public Object getAll(final Continuation<? super List<LangSetEntity>> continuation) {
    final String _sql = "SELECT * FROM langSet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // This read runs without a transaction, and the signal lets a cancelled calling coroutine
    // abort the query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<LangSetEntity>>() {
      @Override
      public List<LangSetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are found by name, so the order of SELECT * does not matter, and a
          // missing column throws here.
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          // An empty table gives an empty list.
          final List<LangSetEntity> _result = new ArrayList<LangSetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LangSetEntity _item;
            final String _tmpKey;
            _tmpKey = _cursor.getString(_cursorIndexOfKey);
            final String _tmpValue;
            _tmpValue = _cursor.getString(_cursorIndexOfValue);
            _item = new LangSetEntity(_tmpKey,_tmpValue);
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

  @Override
  public Object getSize(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM langSet";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns exactly one row even on an empty table, where it reads 0. The else
          // branch only covers a cursor that has no row at all.
          if(_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object is released, on every exit path.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // No converters are needed, because both columns are read and written as plain strings.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
