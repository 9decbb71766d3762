/*
 * Room database implementation over three SQLite tables: translate_history, unconsumed_item and
 * read_news, at schema version 3. Three DAO getters each create their implementation lazily, once,
 * and cache it in a volatile field. createOpenHelper wraps a delegate in a RoomOpenHelper; the
 * delegate creates, drops and validates the tables and forwards create, open and
 * destructive-migration events to the registered callbacks. On open, the database handle is stored
 * and the invalidation tracker from createInvalidationTracker is bound to it, so observers of the
 * three tables get change notices. clearAllTables empties all three tables in one transaction.
 */
package com.torberex.core.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.torberex.core.data.local.dao.ContentDao;
import com.torberex.core.data.local.dao.MediaDao;
import com.torberex.core.data.local.dao.ReadNewsDao;
import com.torberex.core.data.local.dao.ReadNewsDaoImpl;
import com.torberex.core.data.local.dao.TranslateHistoryDaoImpl;
import com.torberex.core.data.local.dao.UnconsumedItemDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached result of getReadNewsDao, an UnconsumedItemDaoImpl. It is volatile so the unlocked
   * first read in the getter sees a fully constructed object once another thread has set it.
   */
  private volatile ReadNewsDao unconsumedItemDao;

  /**
   * Cached result of getMediaDao, a ReadNewsDaoImpl, published the same way as the field above.
   */
  private volatile MediaDao readNewsDao;

  /**
   * Cached result of getContentDao, a TranslateHistoryDaoImpl.
   */
  private volatile ContentDao translateHistoryDao;

  @Override
  public ContentDao getContentDao() {
    // Double-checked locking. The unlocked check serves every call after the first. The second
    // check, under the lock, stops two racing threads from each building an instance and returning
    // different ones.
    if (translateHistoryDao != null) {
      return translateHistoryDao;
    } else {
      synchronized(this) {
        if(translateHistoryDao == null) {
          translateHistoryDao = new TranslateHistoryDaoImpl(this);
        }
        return translateHistoryDao;
      }
    }
  }

  @Override
  public ReadNewsDao getReadNewsDao() {
    // Same double-checked pattern as getContentDao, on its own field but the same lock.
    if (unconsumedItemDao != null) {
      return unconsumedItemDao;
    } else {
      synchronized(this) {
        if(unconsumedItemDao == null) {
          unconsumedItemDao = new UnconsumedItemDaoImpl(this);
        }
        return unconsumedItemDao;
      }
    }
  }

  @Override
  public MediaDao getMediaDao() {
    // Same double-checked pattern again, locking on this database object.
    if (readNewsDao != null) {
      return readNewsDao;
    } else {
      synchronized(this) {
        if(readNewsDao == null) {
          readNewsDao = new ReadNewsDaoImpl(this);
        }
        return readNewsDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so the tracker
    // watches only the three named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the tables created in createAllTables. A write through any DAO to one
    // of them notifies the observers of that table.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "translate_history","unconsumed_item","read_news");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 3. On open, a file at another version goes through the migrations or fallback
    // held in config. The two strings after the delegate are the identity hash and the legacy hash
    // that RoomOpenHelper checks against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id is the auto-incremented row key. favorite is the only nullable INTEGER column besides
        // key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translate_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT, `content` TEXT NOT NULL, `translate_content` TEXT NOT NULL, `favorite` INTEGER, `from_language_id` INTEGER NOT NULL, `to_language_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_translate_history_favorite_create_time` ON `translate_history` (`favorite`, `create_time`)");
        // A unique index, so a second row with the same content, from_language_id and
        // to_language_id violates the constraint unless the DAO's conflict strategy handles it.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_translate_history_content_from_language_id_to_language_id` ON `translate_history` (`content`, `from_language_id`, `to_language_id`)");
        // order_id is the primary key without AUTOINCREMENT, so callers supply it and a repeated
        // order_id conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `unconsumed_item` (`order_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `billing` TEXT NOT NULL, `amount` REAL NOT NULL, `points` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `out_trade_no` TEXT, `total_fee` TEXT, `sign_type` TEXT, `sign` TEXT, `verify_sign` TEXT, PRIMARY KEY(`order_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_news` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 stores the schema identity hash. On later opens Room compares it with the hash
        // given to RoomOpenHelper to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee12a0b688813cc71c74cd0adefbe75a')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the entity tables. room_master_table is left, and createAllTables rewrites
        // its row.
        _db.execSQL("DROP TABLE IF EXISTS `translate_history`");
        _db.execSQL("DROP TABLE IF EXISTS `unconsumed_item`");
        _db.execSQL("DROP TABLE IF EXISTS `read_news`");
        // mCallbacks is null when no callbacks were added to the builder, hence the guard before
        // each loop.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the tracker initialised before any user onOpen callback runs,
        // so a callback that queries or observes tables finds both ready.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after migrations. This schema declares no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the schema found on disk with the one the entities expect.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, not-null flag, primary-key position (1 for the sole
        // key column, 0 otherwise), default value and how the column is declared. For example, id
        // is INTEGER, not null, key position 1, with no default.
        final HashMap<String, TableInfo.Column> _columnsTranslateHistory = new HashMap<String, TableInfo.Column>(8);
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
        _indicesTranslateHistory.add(new TableInfo.Index("index_translate_history_favorite_create_time", false, Arrays.asList("favorite", "create_time"), Arrays.asList("ASC", "ASC")));
        _indicesTranslateHistory.add(new TableInfo.Index("index_translate_history_content_from_language_id_to_language_id", true, Arrays.asList("content", "from_language_id", "to_language_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTranslateHistory = new TableInfo("translate_history", _columnsTranslateHistory, _foreignKeysTranslateHistory, _indicesTranslateHistory);
        // TableInfo.read inspects the live table, and equals compares columns, foreign keys and
        // indices. The first table that differs returns an invalid result whose message shows
        // expected and found, and Room fails the open with it. Later tables are not checked.
        final TableInfo _existingTranslateHistory = TableInfo.read(_db, "translate_history");
        if (! _infoTranslateHistory.equals(_existingTranslateHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "translate_history(com.torberex.core.data.local.entity.TranslateHistory).\n"
                  + " Expected:\n" + _infoTranslateHistory + "\n"
                  + " Found:\n" + _existingTranslateHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsUnconsumedItem = new HashMap<String, TableInfo.Column>(11);
        _columnsUnconsumedItem.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, 1));
        _columnsUnconsumedItem.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, 1));
        _columnsUnconsumedItem.put("billing", new TableInfo.Column("billing", "TEXT", true, 0, null, 1));
        _columnsUnconsumedItem.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, 1));
        _columnsUnconsumedItem.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsUnconsumedItem.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, 1));
        _columnsUnconsumedItem.put("out_trade_no", new TableInfo.Column("out_trade_no", "TEXT", false, 0, null, 1));
        _columnsUnconsumedItem.put("total_fee", new TableInfo.Column("total_fee", "TEXT", false, 0, null, 1));
        _columnsUnconsumedItem.put("sign_type", new TableInfo.Column("sign_type", "TEXT", false, 0, null, 1));
        _columnsUnconsumedItem.put("sign", new TableInfo.Column("sign", "TEXT", false, 0, null, 1));
        _columnsUnconsumedItem.put("verify_sign", new TableInfo.Column("verify_sign", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnconsumedItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnconsumedItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnconsumedItem = new TableInfo("unconsumed_item", _columnsUnconsumedItem, _foreignKeysUnconsumedItem, _indicesUnconsumedItem);
        final TableInfo _existingUnconsumedItem = TableInfo.read(_db, "unconsumed_item");
        if (! _infoUnconsumedItem.equals(_existingUnconsumedItem)) {
          return new RoomOpenHelper.ValidationResult(false, "unconsumed_item(com.torberex.core.data.local.entity.UnconsumedItem).\n"
                  + " Expected:\n" + _infoUnconsumedItem + "\n"
                  + " Found:\n" + _existingUnconsumedItem);
        }
        final HashMap<String, TableInfo.Column> _columnsReadNews = new HashMap<String, TableInfo.Column>(1);
        _columnsReadNews.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadNews = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadNews = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadNews = new TableInfo("read_news", _columnsReadNews, _foreignKeysReadNews, _indicesReadNews);
        final TableInfo _existingReadNews = TableInfo.read(_db, "read_news");
        if (! _infoReadNews.equals(_existingReadNews)) {
          return new RoomOpenHelper.ValidationResult(false, "read_news(com.torberex.core.data.local.entity.ReadNewsEntity).\n"
                  + " Expected:\n" + _infoReadNews + "\n"
                  + " Found:\n" + _existingReadNews);
        }
        // Reached only when all three tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee12a0b688813cc71c74cd0adefbe75a", "4bd6a8b2a098eaae83d21f71bca21cd2");
    // The file name comes from config, so the helper opens the same database the builder was
    // given.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory held in config, which is the framework SQLite helper
    // unless the builder was given another factory.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so any version change relies on the migrations or fallback
    // held in config.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation reports. Room uses this
    // to check that the needed converters were supplied to the builder.
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ReadNewsDao.class, UnconsumedItemDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(MediaDao.class, ReadNewsDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ContentDao.class, TranslateHistoryDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Deletes every row in one transaction, then reclaims the space; not on the main thread.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, which runs create, migrate and
    // validate if that has not happened yet.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // super.beginTransaction is used, not _db's own, so the invalidation tracker syncs around
      // the transaction and reports the cleared tables.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `translate_history`");
      _db.execSQL("DELETE FROM `unconsumed_item`");
      _db.execSQL("DELETE FROM `read_news`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint moves the deleted pages into the main file before VACUUM shrinks it.
      // The returned cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller had an outer transaction open,
      // endTransaction leaves it active and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
