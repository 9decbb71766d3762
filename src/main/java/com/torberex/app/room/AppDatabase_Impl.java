/*
 * Room database for two tables, translate_history and unconsumed_item. createOpenHelper supplies
 * the version 2 schema: it creates tables and indices, drops them on destructive migration, and on
 * open compares the live schema with the expected columns and indices. clearAllTables empties both
 * tables in one transaction. Each of the two getters lazily creates one DAO that all callers
 * share.
 */
package com.torberex.app.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torberex.app.room.dao.CacheDao;
import com.torberex.app.room.dao.CacheHistoryDao;
import com.torberex.app.room.dao.TranslateHistoryDao_Impl;
import com.torberex.app.room.dao.UnconsumedItemDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Holds the TranslateHistoryDao_Impl instance. It is volatile so the unlocked read in getDao
     * sees a fully built object published by another thread.
     */
    private volatile CacheDao translateHistoryDao;

    /**
     * Same pattern for getHistoryDao, holding an UnconsumedItemDao_Impl.
     */
    private volatile CacheHistoryDao unconsumedItemDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because neither table has shadow tables or views, so change tracking
        // covers only the two named tables.
        HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate_history","unconsumed_item");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 2; this delegate's callbacks run on create, open, migration and
        // validation.
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // id autoincrements; key and favorite are the only nullable columns, matching the
                // notNull false flags in onValidateSchema.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `translate_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `content` TEXT NOT NULL, `translate_content` TEXT NOT NULL, `favorite` INTEGER, `from_language_id` INTEGER NOT NULL, `to_language_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_translate_history_favorite_create_time` ON `translate_history` (`favorite`, `create_time`)");
                // Unique over content plus both language ids, so the table holds at most one row
                // per source text and language pair; a duplicate insert conflicts.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_translate_history_content_from_language_id_to_language_id` ON `translate_history` (`content`, `from_language_id`, `to_language_id`)");
                // Keyed by token alone, and every column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `unconsumed_item` (`token` TEXT NOT NULL, `signature` TEXT NOT NULL, `user_id` INTEGER NOT NULL, `order_id` TEXT NOT NULL, `currency_code` TEXT NOT NULL, `sku` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `purchase_state` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `developer_payload` TEXT NOT NULL, `original_json` TEXT NOT NULL, PRIMARY KEY(`token`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The single row with id 42 stores the identity hash; the same string is passed as
                // the first hash below, and Room compares them on open to detect a schema change.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ef8deb517be336f47bd43ebb83a90b34')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Indices go with their tables, so only the two tables are dropped.
                _db.execSQL("DROP TABLE IF EXISTS `translate_history`");
                _db.execSQL("DROP TABLE IF EXISTS `unconsumed_item`");
                // Callbacks are told after the drop so they can react to the lost data.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stored before the tracker is set up and callbacks run, so work they trigger
                // finds the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes full-text sync triggers before any migration steps run.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Capacity 8 matches translate_history's eight columns; 11 below matches
                // unconsumed_item.
                final HashMap<String, TableInfo.Column> _columnsTranslateHistory = new HashMap<String, TableInfo.Column>(8);
                // Arguments are name, SQL type, notNull, primary key position (1 for the sole key
                // column, 0 otherwise) and default value, here none.
                _columnsTranslateHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                _columnsTranslateHistory.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, 1));
                _columnsTranslateHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
                _columnsTranslateHistory.put("translate_content", new TableInfo.Column("translate_content", "TEXT", true, 0, null, 1));
                _columnsTranslateHistory.put("favorite", new TableInfo.Column("favorite", "INTEGER", false, 0, null, 1));
                _columnsTranslateHistory.put("from_language_id", new TableInfo.Column("from_language_id", "INTEGER", true, 0, null, 1));
                _columnsTranslateHistory.put("to_language_id", new TableInfo.Column("to_language_id", "INTEGER", true, 0, null, 1));
                _columnsTranslateHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTranslateHistory = new HashSet<TableInfo.Index>(2);
                _indicesTranslateHistory.add(new TableInfo.Index("index_translate_history_favorite_create_time", false, Arrays.asList("favorite", "create_time")));
                _indicesTranslateHistory.add(new TableInfo.Index("index_translate_history_content_from_language_id_to_language_id", true, Arrays.asList("content", "from_language_id", "to_language_id")));
                final TableInfo _infoTranslateHistory = new TableInfo("translate_history", _columnsTranslateHistory, _foreignKeysTranslateHistory, _indicesTranslateHistory);
                final TableInfo _existingTranslateHistory = TableInfo.read(_db, "translate_history");
                // TableInfo equality compares name, columns, foreign keys and indices. The first
                // table that differs returns a failure whose message prints the expected and found
                // schema, and later tables are not checked.
                if (! _infoTranslateHistory.equals(_existingTranslateHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "translate_history(com.torberex.app.room.entity.TranslateHistory).\n"
                            + " Expected:\n" + _infoTranslateHistory + "\n"
                            + " Found:\n" + _existingTranslateHistory);
                }
                final HashMap<String, TableInfo.Column> _columnsUnconsumedItem = new HashMap<String, TableInfo.Column>(11);
                _columnsUnconsumedItem.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, 1));
                _columnsUnconsumedItem.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, 1));
                _columnsUnconsumedItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
                _columnsUnconsumedItem.put("order_id", new TableInfo.Column("order_id", "TEXT", true, 0, null, 1));
                _columnsUnconsumedItem.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, 1));
                _columnsUnconsumedItem.put("sku", new TableInfo.Column("sku", "TEXT", true, 0, null, 1));
                _columnsUnconsumedItem.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, 1));
                _columnsUnconsumedItem.put("purchase_state", new TableInfo.Column("purchase_state", "INTEGER", true, 0, null, 1));
                _columnsUnconsumedItem.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, 1));
                _columnsUnconsumedItem.put("developer_payload", new TableInfo.Column("developer_payload", "TEXT", true, 0, null, 1));
                _columnsUnconsumedItem.put("original_json", new TableInfo.Column("original_json", "TEXT", true, 0, null, 1));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUnconsumedItem = new HashSet<TableInfo.ForeignKey>(0);
                // No indices beyond the primary key, so the expected set is empty.
                final HashSet<TableInfo.Index> _indicesUnconsumedItem = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUnconsumedItem = new TableInfo("unconsumed_item", _columnsUnconsumedItem, _foreignKeysUnconsumedItem, _indicesUnconsumedItem);
                final TableInfo _existingUnconsumedItem = TableInfo.read(_db, "unconsumed_item");
                if (! _infoUnconsumedItem.equals(_existingUnconsumedItem)) {
                    return new RoomOpenHelper.ValidationResult(false, "unconsumed_item(com.torberex.app.room.entity.UnconsumedItem).\n"
                            + " Expected:\n" + _infoUnconsumedItem + "\n"
                            + " Found:\n" + _existingUnconsumedItem);
                }
                // Reached only when both tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "ef8deb517be336f47bd43ebb83a90b34", "7af9ca6aa656310245bd03c8dae0dba6");
        // Built from the caller's configuration (context, file name and factory), with the
        // callback above driving creation and checks.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries were allowed, since the deletes and
        // VACUUM block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or neither is.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `translate_history`");
            _db.execSQL("DELETE FROM `unconsumed_item`");
            super.setTransactionSuccessful();
        } finally {
            // Runs in finally so the transaction always ends; if a delete threw,
            // setTransactionSuccessful was skipped and the deletes roll back.
            super.endTransaction();
            // Moves write-ahead log content into the main file before VACUUM; the cursor is closed
            // at once because only the side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite cannot VACUUM inside a transaction, so it is skipped when this call is nested
            // in an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CacheDao getDao() {
        // Fast path without locking once the DAO exists.
        if (translateHistoryDao != null) {
            return translateHistoryDao;
        } else {
            synchronized(this) {
                // Checked again under the lock so two threads that both passed the first check
                // create only one instance.
                if (translateHistoryDao == null) {
                    translateHistoryDao = new TranslateHistoryDao_Impl(this);
                }
                return translateHistoryDao;
            }
        }
    }

    @Override
    public CacheHistoryDao getHistoryDao() {
        // Same double-checked creation as getDao, for the UnconsumedItemDao_Impl.
        if (unconsumedItemDao != null) {
            return unconsumedItemDao;
        } else {
            synchronized(this) {
                if(unconsumedItemDao == null) {
                    unconsumedItemDao = new UnconsumedItemDao_Impl(this);
                }
                return unconsumedItemDao;
            }
        }
    }
}
