/*
 * Declares a six-table SQLite schema for Room and hands out one DAO per table. createOpenHelper
 * installs a RoomOpenHelper delegate in the configured open-helper factory. That delegate builds
 * the tables on a new file and drops them on a destructive migration. It also checks each table
 * against the expected columns and indices, and on open stores the database and starts the
 * invalidation tracker. The tracker's table list, the deletes in clearAllTables and the converter
 * map each cover the same six tables or DAOs. Each DAO getter builds its instance lazily, at most
 * once per database object.
 */
package com.torberex.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torberex.data.database.dao.AiPlusHistoryDao;
import com.torberex.data.database.dao.AiPlusHistoryDao_Impl;
import com.torberex.data.database.dao.ConsumableDao;
import com.torberex.data.database.dao.ConsumableDao_Impl;
import com.torberex.data.database.dao.LangSetDao;
import com.torberex.data.database.dao.LangSetDao_Impl;
import com.torberex.data.database.dao.LanguageDao;
import com.torberex.data.database.dao.LanguageDao_Impl;
import com.torberex.data.database.dao.RecentSelectLanguageDao;
import com.torberex.data.database.dao.RecentSelectLanguageDao_Impl;
import com.torberex.data.database.dao.TranslateRecentDao;
import com.torberex.data.database.dao.TranslateRecentDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for six tables at schema version 3. The table names, columns and indices below
 * must stay identical across createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, or opening the database or observing a table
 * fails.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TorberexDatabase_Impl extends TorberexDatabase {
  // Each DAO field is volatile so that a thread taking the unlocked fast path in its getter sees a
  // fully constructed instance; null means the DAO has not been built yet.
  private volatile LangSetDao _langSetDao;

  private volatile LanguageDao _languageDao;

  private volatile TranslateRecentDao _translateRecentDao;

  private volatile RecentSelectLanguageDao _recentSelectLanguageDao;

  private volatile ConsumableDao _consumableDao;

  private volatile AiPlusHistoryDao _aiPlusHistoryDao;

  // RoomDatabase calls this during initialization with the builder's configuration. The returned
  // helper opens the file only when a readable or writable database is first requested, so none of
  // the delegate's callbacks run before then.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 3 given to the delegate is the schema version RoomOpenHelper compares with the file's
    // stored version to choose between creating, migrating or just opening. The two strings after
    // the delegate are the identity hash and legacy hash checked against room_master_table. The
    // first must stay equal to the literal inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      // Runs when the file has no schema yet, and again after dropAllTables during a destructive
      // migration. IF NOT EXISTS keeps a repeated run from failing on a table or index that
      // already exists.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Key-value table: the primary key on key allows one row per key, and neither column
        // accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `langSet` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        // lang_id is a plain primary key without AUTOINCREMENT, so callers supply the id; all
        // twelve other columns are non-null TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language_info` (`lang_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `lang_code` TEXT NOT NULL, `lang_org` TEXT NOT NULL, `lang_local` TEXT NOT NULL, `native_lang` TEXT NOT NULL, `support_lang_set` TEXT NOT NULL, `support_tr` TEXT NOT NULL, `crowd_tr` TEXT NOT NULL, `crowd_pf` TEXT NOT NULL, `pro_tr` TEXT NOT NULL, `pro_pf` TEXT NOT NULL, `support_arcade` TEXT NOT NULL, PRIMARY KEY(`lang_id`))");
        // AUTOINCREMENT makes SQLite issue ids that keep rising and are not reused after rows are
        // deleted; is_bookmark is stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `translate_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `key` TEXT NOT NULL, `content` TEXT NOT NULL, `translate_content` TEXT NOT NULL, `is_bookmark` INTEGER NOT NULL, `from_language_id` INTEGER NOT NULL, `to_language_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL)");
        // Queries that filter on is_bookmark and then range or sort on create_time can use this
        // one index instead of scanning the table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_translate_history_is_bookmark_create_time` ON `translate_history` (`is_bookmark`, `create_time`)");
        // Unique over the text plus the language pair. A second row with the same content from
        // language 1 to language 2 violates this index, while the same content from 1 to 3 does
        // not. How the conflict resolves depends on the insert statement's conflict clause.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_translate_history_content_from_language_id_to_language_id` ON `translate_history` (`content`, `from_language_id`, `to_language_id`)");
        // seq is the AUTOINCREMENT key; lang_id and type are ordinary columns constrained by the
        // unique index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_select` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lang_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // Allows one row per (lang_id, type) pair. For example, lang_id 5 may appear once with
        // type 0 and once with type 1, but not twice with the same type.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_select_lang_id_type` ON `recent_select` (`lang_id`, `type`)");
        // order_id is the primary key without AUTOINCREMENT, so each order id is stored once.
        // amount is the only REAL column, and googleOrderId keeps its mixed-case name, which the
        // validation entry must match exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `consumable` (`order_id` INTEGER NOT NULL, `user_id` INTEGER NOT NULL, `billing` TEXT NOT NULL, `amount` REAL NOT NULL, `points` INTEGER NOT NULL, `currency_code` TEXT NOT NULL, `out_trade_no` TEXT NOT NULL, `total_fee` TEXT NOT NULL, `sign_type` TEXT NOT NULL, `sign` TEXT NOT NULL, `verify_sign` TEXT NOT NULL, `googleOrderId` TEXT NOT NULL, `token` TEXT NOT NULL, `signature` TEXT NOT NULL, `product` TEXT NOT NULL, `purchase_time` INTEGER NOT NULL, `purchase_state` INTEGER NOT NULL, `package_name` TEXT NOT NULL, `developer_payload` TEXT NOT NULL, `original_json` TEXT NOT NULL, PRIMARY KEY(`order_id`))");
        // Same content and language-id columns as translate_history plus doc_type, but without key
        // or is_bookmark.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `aiplus_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `content` TEXT NOT NULL, `translate_content` TEXT NOT NULL, `from_language_id` INTEGER NOT NULL, `to_language_id` INTEGER NOT NULL, `doc_type` TEXT NOT NULL, `create_time` INTEGER NOT NULL)");
        // Unique on create_time together with the language pair. Two rows with the same
        // create_time value and the same from and to ids conflict even when their content differs.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_aiplus_history_create_time_from_language_id_to_language_id` ON `aiplus_history` (`create_time`, `from_language_id`, `to_language_id`)");
        // room_master_table is neither dropped by dropAllTables nor emptied by clearAllTables; it
        // holds the schema identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps a single row, overwriting any earlier hash
        // instead of adding another.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '55827f3399afba6eb5ab3facdc69e721')");
      }

      // Drops only the six entity tables, then lets registered callbacks react to the lost data;
      // RoomOpenHelper follows this with createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `langSet`");
        _db.execSQL("DROP TABLE IF EXISTS `language_info`");
        _db.execSQL("DROP TABLE IF EXISTS `translate_history`");
        _db.execSQL("DROP TABLE IF EXISTS `recent_select`");
        _db.execSQL("DROP TABLE IF EXISTS `consumable`");
        _db.execSQL("DROP TABLE IF EXISTS `aiplus_history`");
        // mCallbacks is null when the builder registered no callbacks, which is why each callback
        // loop checks it first.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Fires once for a newly created file, after createAllTables, so user callbacks can seed
      // tables that already exist.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialized and before the callbacks run,
        // since both work on the open database.
        mDatabase = _db;
        // Prepares the tracker's bookkeeping on this connection so that later writes to the six
        // tables can be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run; the tracker below lists no FTS
        // shadow tables for this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the six tables on disk with the expected schema, one table at a time. At the
      // first mismatch it returns a failed result with an Expected/Found message, so only that
      // table is reported even when several differ.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsLangSet = new HashMap<String, TableInfo.Column>(2);
        // notNull is true for every column, matching NOT NULL in createAllTables. A
        // primaryKeyPosition of 1 marks key as the first and only primary-key column, and 0 marks
        // a column outside the key. The expected default is null because no column declares
        // DEFAULT.
        _columnsLangSet.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLangSet.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLangSet = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLangSet = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLangSet = new TableInfo("langSet", _columnsLangSet, _foreignKeysLangSet, _indicesLangSet);
        // TableInfo.read loads the live columns, foreign keys and indices from the file. equals
        // then compares every part, so a changed type, nullability, key position or index fails
        // this table.
        final TableInfo _existingLangSet = TableInfo.read(_db, "langSet");
        if (! _infoLangSet.equals(_existingLangSet)) {
          // The message names the table and the entity class it maps, followed by both table
          // descriptions.
          return new RoomOpenHelper.ValidationResult(false, "langSet(com.torberex.data.model.local.LangSetEntity).\n"
                  + " Expected:\n" + _infoLangSet + "\n"
                  + " Found:\n" + _existingLangSet);
        }
        // Thirteen entries, one per column of language_info. If the file lacked support_arcade,
        // the read table would hold 12 columns against 13 expected, equals would return false, and
        // validation would stop here.
        final HashMap<String, TableInfo.Column> _columnsLanguageInfo = new HashMap<String, TableInfo.Column>(13);
        _columnsLanguageInfo.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("lang_code", new TableInfo.Column("lang_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("lang_org", new TableInfo.Column("lang_org", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("lang_local", new TableInfo.Column("lang_local", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("native_lang", new TableInfo.Column("native_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("support_lang_set", new TableInfo.Column("support_lang_set", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("support_tr", new TableInfo.Column("support_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("crowd_tr", new TableInfo.Column("crowd_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("crowd_pf", new TableInfo.Column("crowd_pf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("pro_tr", new TableInfo.Column("pro_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("pro_pf", new TableInfo.Column("pro_pf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguageInfo.put("support_arcade", new TableInfo.Column("support_arcade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguageInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguageInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguageInfo = new TableInfo("language_info", _columnsLanguageInfo, _foreignKeysLanguageInfo, _indicesLanguageInfo);
        final TableInfo _existingLanguageInfo = TableInfo.read(_db, "language_info");
        if (! _infoLanguageInfo.equals(_existingLanguageInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "language_info(com.torberex.data.model.local.LanguageInfo).\n"
                  + " Expected:\n" + _infoLanguageInfo + "\n"
                  + " Found:\n" + _existingLanguageInfo);
        }
        final HashMap<String, TableInfo.Column> _columnsTranslateHistory = new HashMap<String, TableInfo.Column>(8);
        _columnsTranslateHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateHistory.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateHistory.put("translate_content", new TableInfo.Column("translate_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateHistory.put("is_bookmark", new TableInfo.Column("is_bookmark", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateHistory.put("from_language_id", new TableInfo.Column("from_language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateHistory.put("to_language_id", new TableInfo.Column("to_language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTranslateHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTranslateHistory = new HashSet<TableInfo.ForeignKey>(0);
        // Both indices must carry the same name, uniqueness flag, column order and sort orders as
        // the CREATE INDEX statements. Otherwise a freshly created table would itself fail
        // validation.
        final HashSet<TableInfo.Index> _indicesTranslateHistory = new HashSet<TableInfo.Index>(2);
        // false marks this index as non-unique; its columns are listed in index order, each
        // ascending.
        _indicesTranslateHistory.add(new TableInfo.Index("index_translate_history_is_bookmark_create_time", false, Arrays.asList("is_bookmark", "create_time"), Arrays.asList("ASC", "ASC")));
        _indicesTranslateHistory.add(new TableInfo.Index("index_translate_history_content_from_language_id_to_language_id", true, Arrays.asList("content", "from_language_id", "to_language_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoTranslateHistory = new TableInfo("translate_history", _columnsTranslateHistory, _foreignKeysTranslateHistory, _indicesTranslateHistory);
        final TableInfo _existingTranslateHistory = TableInfo.read(_db, "translate_history");
        if (! _infoTranslateHistory.equals(_existingTranslateHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "translate_history(com.torberex.data.model.local.TranslateRecent).\n"
                  + " Expected:\n" + _infoTranslateHistory + "\n"
                  + " Found:\n" + _existingTranslateHistory);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentSelect = new HashMap<String, TableInfo.Column>(4);
        _columnsRecentSelect.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSelect.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSelect.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentSelect.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSelect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentSelect = new HashSet<TableInfo.Index>(1);
        // true matches the UNIQUE in the recent_select index statement.
        _indicesRecentSelect.add(new TableInfo.Index("index_recent_select_lang_id_type", true, Arrays.asList("lang_id", "type"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRecentSelect = new TableInfo("recent_select", _columnsRecentSelect, _foreignKeysRecentSelect, _indicesRecentSelect);
        final TableInfo _existingRecentSelect = TableInfo.read(_db, "recent_select");
        if (! _infoRecentSelect.equals(_existingRecentSelect)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_select(com.torberex.data.model.local.RecentSelectLanguage).\n"
                  + " Expected:\n" + _infoRecentSelect + "\n"
                  + " Found:\n" + _existingRecentSelect);
        }
        // Twenty columns, all non-null: five INTEGER, one REAL and fourteen TEXT, with order_id at
        // primary-key position 1.
        final HashMap<String, TableInfo.Column> _columnsConsumable = new HashMap<String, TableInfo.Column>(20);
        _columnsConsumable.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("user_id", new TableInfo.Column("user_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("billing", new TableInfo.Column("billing", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("amount", new TableInfo.Column("amount", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("currency_code", new TableInfo.Column("currency_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("out_trade_no", new TableInfo.Column("out_trade_no", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("total_fee", new TableInfo.Column("total_fee", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("sign_type", new TableInfo.Column("sign_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("sign", new TableInfo.Column("sign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("verify_sign", new TableInfo.Column("verify_sign", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("googleOrderId", new TableInfo.Column("googleOrderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("token", new TableInfo.Column("token", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("signature", new TableInfo.Column("signature", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("product", new TableInfo.Column("product", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("purchase_time", new TableInfo.Column("purchase_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("purchase_state", new TableInfo.Column("purchase_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("package_name", new TableInfo.Column("package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("developer_payload", new TableInfo.Column("developer_payload", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConsumable.put("original_json", new TableInfo.Column("original_json", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConsumable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConsumable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConsumable = new TableInfo("consumable", _columnsConsumable, _foreignKeysConsumable, _indicesConsumable);
        final TableInfo _existingConsumable = TableInfo.read(_db, "consumable");
        if (! _infoConsumable.equals(_existingConsumable)) {
          return new RoomOpenHelper.ValidationResult(false, "consumable(com.torberex.data.model.local.ConsumableEntity).\n"
                  + " Expected:\n" + _infoConsumable + "\n"
                  + " Found:\n" + _existingConsumable);
        }
        final HashMap<String, TableInfo.Column> _columnsAiplusHistory = new HashMap<String, TableInfo.Column>(7);
        _columnsAiplusHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiplusHistory.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiplusHistory.put("translate_content", new TableInfo.Column("translate_content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiplusHistory.put("from_language_id", new TableInfo.Column("from_language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiplusHistory.put("to_language_id", new TableInfo.Column("to_language_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiplusHistory.put("doc_type", new TableInfo.Column("doc_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAiplusHistory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAiplusHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAiplusHistory = new HashSet<TableInfo.Index>(1);
        // Column order matters: this index leads with create_time, exactly as in its CREATE INDEX
        // statement.
        _indicesAiplusHistory.add(new TableInfo.Index("index_aiplus_history_create_time_from_language_id_to_language_id", true, Arrays.asList("create_time", "from_language_id", "to_language_id"), Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoAiplusHistory = new TableInfo("aiplus_history", _columnsAiplusHistory, _foreignKeysAiplusHistory, _indicesAiplusHistory);
        final TableInfo _existingAiplusHistory = TableInfo.read(_db, "aiplus_history");
        if (! _infoAiplusHistory.equals(_existingAiplusHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "aiplus_history(com.torberex.data.model.local.AiPlusHistory).\n"
                  + " Expected:\n" + _infoAiplusHistory + "\n"
                  + " Found:\n" + _existingAiplusHistory);
        }
        // This point is reached only when all six tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "55827f3399afba6eb5ab3facdc69e721", "c14b020188d73d09be08000a11993a07");
    // The helper configuration takes the builder's context and file name, where a null name gives
    // an in-memory database. The RoomOpenHelper above is installed as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory decides which concrete helper is built, so a custom factory
    // changes how the file is opened while still receiving this callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Registers the six observable tables. The shadow-table map is empty because no FTS table needs
  // mapping, and the view map is empty because the schema defines no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "langSet","language_info","translate_history","recent_select","consumable","aiplus_history");
  }

  // Empties every entity table but keeps the schema and the room_master_table row.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes,
    // checkpoint and vacuum can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction, so either every table is emptied or none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `langSet`");
      _db.execSQL("DELETE FROM `language_info`");
      // DELETE leaves sqlite_sequence untouched, so new ids here and in the other AUTOINCREMENT
      // tables continue after the largest id ever used instead of restarting at 1.
      _db.execSQL("DELETE FROM `translate_history`");
      _db.execSQL("DELETE FROM `recent_select`");
      _db.execSQL("DELETE FROM `consumable`");
      _db.execSQL("DELETE FROM `aiplus_history`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failing DELETE still ends the transaction. Because
      // setTransactionSuccessful was not reached in that case, the deletes roll back.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction. If the caller had an outer transaction open,
      // the file is therefore not compacted; otherwise VACUUM rebuilds it to reclaim the space of
      // the deleted rows.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation needs. RoomDatabase checks
  // these against the converters supplied on the builder when the database is initialized.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LangSetDao.class, LangSetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao.class, LanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TranslateRecentDao.class, TranslateRecentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecentSelectLanguageDao.class, RecentSelectLanguageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConsumableDao.class, ConsumableDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AiPlusHistoryDao.class, AiPlusHistoryDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so the set stays empty.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The spec map is not consulted, and no auto migrations are returned.
    return new ArrayList<Migration>();
  }

  // Double-checked lazy creation. The unlocked read returns the cached DAO once it exists, and the
  // second null check inside the lock stops two racing threads from each building one. For
  // example, if threads A and B both see null, A enters the lock and creates the instance; B then
  // enters, finds it set and returns A's object.
  @Override
  public LangSetDao langSetDao() {
    if (_langSetDao != null) {
      return _langSetDao;
    } else {
      // The lock is the database object itself, shared by all six getters, so first calls to
      // different getters wait on one another.
      synchronized(this) {
        if(_langSetDao == null) {
          _langSetDao = new LangSetDao_Impl(this);
        }
        return _langSetDao;
      }
    }
  }

  // Same lazy, locked pattern as langSetDao, yielding one LanguageDao_Impl bound to this database.
  @Override
  public LanguageDao languageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDao_Impl(this);
        }
        return _languageDao;
      }
    }
  }

  // Same lazy pattern, yielding one TranslateRecentDao_Impl per database object.
  @Override
  public TranslateRecentDao translateRecentDao() {
    if (_translateRecentDao != null) {
      return _translateRecentDao;
    } else {
      synchronized(this) {
        if(_translateRecentDao == null) {
          _translateRecentDao = new TranslateRecentDao_Impl(this);
        }
        return _translateRecentDao;
      }
    }
  }

  // Same lazy pattern, yielding one RecentSelectLanguageDao_Impl per database object.
  @Override
  public RecentSelectLanguageDao recentSelectLanguageDao() {
    if (_recentSelectLanguageDao != null) {
      return _recentSelectLanguageDao;
    } else {
      synchronized(this) {
        if(_recentSelectLanguageDao == null) {
          _recentSelectLanguageDao = new RecentSelectLanguageDao_Impl(this);
        }
        return _recentSelectLanguageDao;
      }
    }
  }

  // Same lazy pattern, yielding one ConsumableDao_Impl per database object.
  @Override
  public ConsumableDao consumableDao() {
    if (_consumableDao != null) {
      return _consumableDao;
    } else {
      synchronized(this) {
        if(_consumableDao == null) {
          _consumableDao = new ConsumableDao_Impl(this);
        }
        return _consumableDao;
      }
    }
  }

  // Same lazy pattern, yielding one AiPlusHistoryDao_Impl per database object.
  @Override
  public AiPlusHistoryDao aiPlusHistoryDao() {
    if (_aiPlusHistoryDao != null) {
      return _aiPlusHistoryDao;
    } else {
      synchronized(this) {
        if(_aiPlusHistoryDao == null) {
          _aiPlusHistoryDao = new AiPlusHistoryDao_Impl(this);
        }
        return _aiPlusHistoryDao;
      }
    }
  }
}
