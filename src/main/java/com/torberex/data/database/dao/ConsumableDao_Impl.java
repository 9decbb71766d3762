/*
 * Stores, removes and lists consumable purchase records in the consumable table through Room, with
 * one suspend method for each. The constructor builds two reusable statements: a replacing insert,
 * and a delete by order_id. The write methods run these inside a transaction through
 * CoroutinesRoom with its transaction flag set. The read method runs its SELECT without a
 * transaction and maps every column back into a ConsumableEntity. Every statement, query and
 * transaction uses the RoomDatabase passed in, so that database must be the one that owns the
 * consumable table.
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

import com.torberex.data.model.local.ConsumableEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room implementation of ConsumableDao over the consumable table of TorberexDatabase. Written in
 * the form of the other DAO implementations, since the build runs no Room processor.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ConsumableDao_Impl implements ConsumableDao {
  // Database that every statement, query and transaction in this class runs against; it is set
  // once in the constructor.
  private final RoomDatabase __db;

  // Writes one ConsumableEntity as a row. The INSERT is compiled once and reused by later inserts.
  private final EntityInsertionAdapter<ConsumableEntity> __insertionAdapterOfConsumableEntity;

  // Shared DELETE statement. A caller acquires it, binds the order id and must release it, so the
  // next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteConsumableByOrderId;

  public ConsumableDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConsumableEntity = new EntityInsertionAdapter<ConsumableEntity>(__db) {
      @Override
      protected String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing one on a primary key or unique
        // column replaces that row instead of failing. The order of the column list fixes the
        // placeholder numbers used in bind below.
        return "INSERT OR REPLACE INTO `consumable` (`order_id`,`user_id`,`billing`,`amount`,`points`,`currency_code`,`out_trade_no`,`total_fee`,`sign_type`,`sign`,`verify_sign`,`googleOrderId`,`token`,`signature`,`product`,`purchase_time`,`purchase_state`,`package_name`,`developer_payload`,`original_json`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, ConsumableEntity value) {
        // Each index is a placeholder's position in the column list: 1 is order_id, 3 is billing
        // from getBillingType, and 20 is original_json from getOriginJson. Adding or moving a
        // column means renumbering every bind after it.
        stmt.bindLong(1, value.getOrderId());
        stmt.bindLong(2, value.getUserId());
        stmt.bindString(3, value.getBillingType());
        stmt.bindDouble(4, value.getAmount());
        stmt.bindLong(5, value.getPoints());
        stmt.bindString(6, value.getCurrencyCode());
        stmt.bindString(7, value.getOutTradeNo());
        stmt.bindString(8, value.getTotalFee());
        stmt.bindString(9, value.getSignType());
        stmt.bindString(10, value.getSign());
        stmt.bindString(11, value.getVerifySign());
        stmt.bindString(12, value.getGoogleOrderId());
        stmt.bindString(13, value.getToken());
        stmt.bindString(14, value.getSignature());
        stmt.bindString(15, value.getProduct());
        stmt.bindLong(16, value.getPurchaseTime());
        stmt.bindLong(17, value.getPurchaseState());
        stmt.bindString(18, value.getPackageName());
        stmt.bindString(19, value.getDeveloperPayload());
        stmt.bindString(20, value.getOriginJson());
      }
    };
    this.__preparedStmtOfDeleteConsumableByOrderId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows with exactly this order id are removed; an id with no row deletes nothing and
        // raises no error.
        final String _query = "DELETE FROM consumable WHERE order_id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertConsumable(final ConsumableEntity consumable,
      final Continuation<? super Unit> continuation) {
    // The true flag makes CoroutinesRoom treat this as a write, so the callable runs inside a
    // transaction off the caller's thread and the continuation resumes with Unit when it ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The row is committed only if setTransactionSuccessful is reached. If insert throws,
        // endTransaction in the finally rolls the change back and the exception reaches the
        // caller.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConsumableEntity.insert(consumable);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteConsumableByOrderId(final long orderId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is taken and bound before the transaction opens. The outer finally then
        // releases it even if beginTransaction or the delete throws, so the shared statement is
        // never left held.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteConsumableByOrderId.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, orderId);
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is dropped, so callers cannot tell whether the order id
            // existed.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteConsumableByOrderId.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getConsumables(final Continuation<? super List<ConsumableEntity>> continuation) {
    final String _sql = "SELECT * FROM consumable";
    // The query has no placeholders, so it is acquired with zero arguments; it is released in the
    // finally below once the cursor has been read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the read without a transaction, and the cancellation signal lets a
    // cancelled calling coroutine abort the running query.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ConsumableEntity>>() {
      @Override
      public List<ConsumableEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up by name once, before the loop, so the column order of SELECT *
          // does not matter. A renamed or missing column throws here instead of reading the wrong
          // field.
          final int _cursorIndexOfOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "order_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfBillingType = CursorUtil.getColumnIndexOrThrow(_cursor, "billing");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, "currency_code");
          final int _cursorIndexOfOutTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, "out_trade_no");
          final int _cursorIndexOfTotalFee = CursorUtil.getColumnIndexOrThrow(_cursor, "total_fee");
          final int _cursorIndexOfSignType = CursorUtil.getColumnIndexOrThrow(_cursor, "sign_type");
          final int _cursorIndexOfSign = CursorUtil.getColumnIndexOrThrow(_cursor, "sign");
          final int _cursorIndexOfVerifySign = CursorUtil.getColumnIndexOrThrow(_cursor, "verify_sign");
          final int _cursorIndexOfGoogleOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "googleOrderId");
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfProduct = CursorUtil.getColumnIndexOrThrow(_cursor, "product");
          final int _cursorIndexOfPurchaseTime = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_time");
          final int _cursorIndexOfPurchaseState = CursorUtil.getColumnIndexOrThrow(_cursor, "purchase_state");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "package_name");
          final int _cursorIndexOfDeveloperPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "developer_payload");
          final int _cursorIndexOfOriginJson = CursorUtil.getColumnIndexOrThrow(_cursor, "original_json");
          // The list is pre-sized to the row count. An empty table yields an empty list, never
          // null.
          final List<ConsumableEntity> _result = new ArrayList<ConsumableEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConsumableEntity _item;
            final long _tmpOrderId;
            _tmpOrderId = _cursor.getLong(_cursorIndexOfOrderId);
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final String _tmpBillingType;
            _tmpBillingType = _cursor.getString(_cursorIndexOfBillingType);
            final double _tmpAmount;
            _tmpAmount = _cursor.getDouble(_cursorIndexOfAmount);
            final int _tmpPoints;
            _tmpPoints = _cursor.getInt(_cursorIndexOfPoints);
            final String _tmpCurrencyCode;
            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
            final String _tmpOutTradeNo;
            _tmpOutTradeNo = _cursor.getString(_cursorIndexOfOutTradeNo);
            final String _tmpTotalFee;
            _tmpTotalFee = _cursor.getString(_cursorIndexOfTotalFee);
            final String _tmpSignType;
            _tmpSignType = _cursor.getString(_cursorIndexOfSignType);
            final String _tmpSign;
            _tmpSign = _cursor.getString(_cursorIndexOfSign);
            final String _tmpVerifySign;
            _tmpVerifySign = _cursor.getString(_cursorIndexOfVerifySign);
            final String _tmpGoogleOrderId;
            _tmpGoogleOrderId = _cursor.getString(_cursorIndexOfGoogleOrderId);
            final String _tmpToken;
            _tmpToken = _cursor.getString(_cursorIndexOfToken);
            final String _tmpSignature;
            _tmpSignature = _cursor.getString(_cursorIndexOfSignature);
            final String _tmpProduct;
            _tmpProduct = _cursor.getString(_cursorIndexOfProduct);
            final long _tmpPurchaseTime;
            _tmpPurchaseTime = _cursor.getLong(_cursorIndexOfPurchaseTime);
            final int _tmpPurchaseState;
            _tmpPurchaseState = _cursor.getInt(_cursorIndexOfPurchaseState);
            final String _tmpPackageName;
            _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            final String _tmpDeveloperPayload;
            _tmpDeveloperPayload = _cursor.getString(_cursorIndexOfDeveloperPayload);
            final String _tmpOriginJson;
            _tmpOriginJson = _cursor.getString(_cursorIndexOfOriginJson);
            // Arguments follow the entity constructor's parameter order, which differs from
            // nothing above only because each value was read under the matching name.
            _item = new ConsumableEntity(_tmpOrderId,_tmpUserId,_tmpBillingType,_tmpAmount,_tmpPoints,_tmpCurrencyCode,_tmpOutTradeNo,_tmpTotalFee,_tmpSignType,_tmpSign,_tmpVerifySign,_tmpGoogleOrderId,_tmpToken,_tmpSignature,_tmpProduct,_tmpPurchaseTime,_tmpPurchaseState,_tmpPackageName,_tmpDeveloperPayload,_tmpOriginJson);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query frees both resources on success and on
          // failure.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // This list is empty because every column maps straight to a long, int, double or String, which
  // matches Converters declaring no conversions.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
