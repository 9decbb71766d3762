/*
 * Supplies the Room database for two tables, translate_history and unconsumed_item, and hands out
 * one lazily built DAO object per DAO type. createOpenHelper builds the SQLite open helper from
 * the configuration's factory, with a version-2 delegate that creates, drops, validates and opens
 * the schema. On first creation createAllTables runs and then the onCreate callbacks fire. On
 * open, the database is stored and invalidation tracking starts before the onOpen callbacks run.
 * clearAllTables empties both tables in one transaction and then compacts the file.
 */
package com.torberex.app.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torberex.app.data.local.dao.ArticleDao;
import com.torberex.app.data.local.dao.LangDao;
import com.torberex.app.data.local.dao.TranslateHistoryDaoImpl;
import com.torberex.app.data.local.dao.UnconsumedItemDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO; volatile so the unlocked null check in getArticleDao sees a fully published
     * object written by another thread.
     */
    private volatile ArticleDao translateHistoryDao;
    private volatile LangDao unconsumedItemDao;

    @Override // com.torberex.app.data.local.AppDatabase
    public ArticleDao getArticleDao() {
        ArticleDao articleDao;
        // Fast path: once set, the cached instance is returned without taking the lock.
        if (this.translateHistoryDao != null) {
            return this.translateHistoryDao;
        }
        synchronized (this) {
            // Second null check under the lock: two threads that both passed the first check would
            // otherwise each build a DAO.
            if (this.translateHistoryDao == null) {
                this.translateHistoryDao = new TranslateHistoryDaoImpl(this);
            }
            articleDao = this.translateHistoryDao;
        }
        return articleDao;
    }

    @Override // com.torberex.app.data.local.AppDatabase
    public LangDao getLangDao() {
        LangDao langDao;
        // Same double-checked pattern as getArticleDao, building an UnconsumedItemDaoImpl bound to
        // this database.
        if (this.unconsumedItemDao != null) {
            return this.unconsumedItemDao;
        }
        synchronized (this) {
            if (this.unconsumedItemDao == null) {
                this.unconsumedItemDao = new UnconsumedItemDaoImpl(this);
            }
            langDao = this.unconsumedItemDao;
        }
        return langDao;
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow-table or view mappings; only the two named tables are
        // observed for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "translate_history", "unconsumed_item");
    }

    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 is the schema version. The first hash string is the same one createAllTables
        // writes into room_master_table, and RoomOpenHelper checks the stored value against it
        // when opening.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase db) {
                // id autoincrements, so ids of deleted rows are not handed out again; key and
                // favorite are the only nullable columns.
                db.execSQL("CREATE TABLE IF NOT EXISTS `translate_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `content` TEXT NOT NULL, `translate_content` TEXT NOT NULL, `favorite` INTEGER, `from_language_id` INTEGER NOT NULL, `to_language_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
                db.execSQL("CREATE INDEX IF NOT EXISTS `index_translate_history_favorite_create_time` ON `translate_history` (`favorite`, `create_time`)");
                // Unique over content plus the from/to language pair, so the same text can have
                // only one row per language direction; a second insert of it violates the
                // constraint.
                db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_translate_history_content_from_language_id_to_language_id` ON `translate_history` (`content`, `from_language_id`, `to_language_id`)");
                // order_id is the primary key without autoincrement, so every row needs a
                // caller-supplied id.
                db.execSQL("CREATE TABLE IF NOT EXISTS `unconsumed_item` (`order_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `billing` TEXT NOT NULL, `amount` REAL NOT NULL, `points` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `out_trade_no` TEXT, `total_fee` TEXT, `sign_type` TEXT, `sign` TEXT, `verify_sign` TEXT, PRIMARY KEY(`order_id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single identity row even if this
                // runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '88da3d2f2a8bc24f1c1843c52c67f291')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase db) {
                // After both tables are dropped, each registered callback is told through
                // onDestructiveMigration.
                db.execSQL("DROP TABLE IF EXISTS `translate_history`");
                db.execSQL("DROP TABLE IF EXISTS `unconsumed_item`");
                // mCallbacks is null when no callbacks were registered, so every callback loop is
                // guarded.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected void onCreate(SupportSQLiteDatabase db) {
                // Runs only for a newly created file, after createAllTables.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onCreate(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase db) {
                // Stored first, so the open database is in place before the tracker setup and the
                // callbacks that follow.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    int size = AppDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(db);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Clears any FTS sync triggers before migrations run.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Builds the expected shape of translate_history, to compare with what
                // TableInfo.read finds in the file. In each Column, the boolean is NOT NULL and
                // the next number is the primary-key position. For example, id is (true, 1) and
                // key is (false, 0), meaning nullable and not in the key.
                HashMap translateHistoryColumns = new HashMap(8);
                translateHistoryColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                translateHistoryColumns.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                translateHistoryColumns.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                translateHistoryColumns.put("translate_content", new TableInfo.Column("translate_content", "TEXT", true, 0, null, 1));
                translateHistoryColumns.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
                translateHistoryColumns.put("from_language_id", new TableInfo.Column("from_language_id", "INTEGER", true, 0, null, 1));
                translateHistoryColumns.put("to_language_id", new TableInfo.Column("to_language_id", "INTEGER", true, 0, null, 1));
                translateHistoryColumns.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                HashSet translateHistoryForeignKeys = new HashSet(0);
                HashSet translateHistoryIndices = new HashSet(2);
                translateHistoryIndices.add(new TableInfo.Index("index_translate_history_favorite_create_time", false, Arrays.asList("favorite", "create_time")));
                translateHistoryIndices.add(new TableInfo.Index("index_translate_history_content_from_language_id_to_language_id", true, Arrays.asList("content", "from_language_id", "to_language_id")));
                TableInfo translateHistoryInfo = new TableInfo("translate_history", translateHistoryColumns, translateHistoryForeignKeys, translateHistoryIndices);
                TableInfo translateHistoryExisting = TableInfo.read(db, "translate_history");
                // Returns on the first mismatch, with both shapes in the message; unconsumed_item
                // is then not checked.
                if (!translateHistoryInfo.equals(translateHistoryExisting)) {
                    return new RoomOpenHelper.ValidationResult(false, "translate_history(com.torberex.app.data.local.entity.TranslateHistory).\n Expected:\n" + translateHistoryInfo + "\n Found:\n" + translateHistoryExisting);
                }
                // Eleven columns, with only order_id in the primary key (position 1).
                HashMap unconsumedItemColumns = new HashMap(11);
                unconsumedItemColumns.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, 1));
                unconsumedItemColumns.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                unconsumedItemColumns.put("billing", new TableInfo.Column("billing", "TEXT", true, 0, null, 1));
                unconsumedItemColumns.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
                unconsumedItemColumns.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
                unconsumedItemColumns.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, 1));
                unconsumedItemColumns.put("out_trade_no", new TableInfo.Column("out_trade_no", "TEXT", false, 0, null, 1));
                unconsumedItemColumns.put("total_fee", new TableInfo.Column("total_fee", "TEXT", false, 0, null, 1));
                unconsumedItemColumns.put("sign_type", new TableInfo.Column("sign_type", "TEXT", false, 0, null, 1));
                unconsumedItemColumns.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, 1));
                unconsumedItemColumns.put("verify_sign", new TableInfo.Column("verify_sign", "TEXT", false, 0, null, 1));
                // No foreign keys or indices are expected for unconsumed_item.
                TableInfo unconsumedItemInfo = new TableInfo("unconsumed_item", unconsumedItemColumns, new HashSet(0), new HashSet(0));
                TableInfo unconsumedItemExisting = TableInfo.read(db, "unconsumed_item");
                // Validation succeeds only when both tables match their expected shapes.
                if (unconsumedItemInfo.equals(unconsumedItemExisting)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "unconsumed_item(com.torberex.app.data.local.entity.UnconsumedItem).\n Expected:\n" + unconsumedItemInfo + "\n Found:\n" + unconsumedItemExisting);
            }
        }, "88da3d2f2a8bc24f1c1843c52c67f291", "8ce4634b560461ea57926a1ab23660c3")).build());
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Refuses to run on the main thread unless the builder allowed main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs commit together or not at all.
            super.beginTransaction();
            db.execSQL("DELETE FROM `translate_history`");
            db.execSQL("DELETE FROM `unconsumed_item`");
            super.setTransactionSuccessful();
        } finally {
            // In finally, so the transaction is closed and rolled back if setTransactionSuccessful
            // was never reached.
            super.endTransaction();
            // A full WAL checkpoint moves logged changes into the main file; the cursor is closed
            // at once because only the side effect is needed.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so compaction is skipped when an outer
            // transaction is still open on this connection.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO type to the converter classes its implementation reports as required.
        HashMap hashMap = new HashMap();
        hashMap.put(ArticleDao.class, TranslateHistoryDaoImpl.getRequiredConverters());
        hashMap.put(LangDao.class, UnconsumedItemDaoImpl.getRequiredConverters());
        return hashMap;
    }
}
