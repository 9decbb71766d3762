/*
 * Implements the Room database for two tables: a language table keyed by lang_id, and a
 * recent_language table that allows one row per (lang_id, type) pair. createOpenHelper builds a
 * RoomOpenHelper whose delegate creates, drops and validates these tables and passes lifecycle
 * events on to registered callbacks. The invalidation tracker watches both tables so observers
 * learn of writes. Each of the two DAO getters lazily creates one instance bound to this database.
 * clearAllTables empties both tables in one transaction.
 */
package com.torberex.core.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.torberex.core.data.local.dao.LanguageDao;
import com.torberex.core.data.local.dao.LanguageDao2;
import com.torberex.core.data.local.dao.LanguageDaoImpl;
import com.torberex.core.data.local.dao.RecentLanguageDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LanguageDataBase_Impl extends LanguageDataBase {
  // Set lazily by getRecentLanguageDao. It is volatile so the unsynchronized first check in that
  // getter sees an instance another thread has fully published.
  private volatile LanguageDao _languageDao;

  // Set lazily by getLanguageDao and holds a RecentLanguageDaoImpl. It is volatile for the same
  // unlocked first read.
  private volatile LanguageDao2 _recentLanguageDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 2 is given to the delegate. RoomOpenHelper compares it with the stored
    // version to choose between creating, migrating or destructively recreating the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Every column is NOT NULL and lang_id is the only primary key, so a second row with an
        // existing lang_id conflicts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`lang_id` INTEGER NOT NULL, `language` TEXT NOT NULL, `lang_code` TEXT NOT NULL, `lang_org` TEXT NOT NULL, `support_tr` TEXT NOT NULL, `crowd_tr` TEXT NOT NULL, `crowd_pf` TEXT NOT NULL, `pro_tr` TEXT NOT NULL, `discovery` TEXT NOT NULL, `video_tr` TEXT NOT NULL, `pro_pf` TEXT NOT NULL, `support_arcade` TEXT NOT NULL, `native_lang` TEXT NOT NULL, `support_lang_set` TEXT NOT NULL, `lang_local` TEXT NOT NULL, PRIMARY KEY(`lang_id`))");
        // Because seq is AUTOINCREMENT, SQLite does not reuse a seq value, even after rows are
        // deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_language` (`seq` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lang_id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL)");
        // The unique index allows at most one row per (lang_id, type). For example, lang_id 5 may
        // appear once with type 0 and once with type 1, but a second (5, 0) row conflicts.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_language_lang_id_type` ON `recent_language` (`lang_id`, `type`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in Room's master table. It must equal the first hash string
        // passed to RoomOpenHelper below, or opening fails as a schema mismatch.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e23cf1bc19016e8a295e237f18e13ec4')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `language`");
        db.execSQL("DROP TABLE IF EXISTS `recent_language`");
        // This runs only when Room chooses a destructive migration. Callbacks are told only after
        // both tables are dropped.
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The database is stored before the tracker is initialised and before callbacks run, so
        // callback code can already use it.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          final int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // No table here is FTS. The call removes any FTS sync triggers before the migration steps
        // run.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each expected column records its name, SQL type, not-null flag and primary-key position
        // (1 for the key, 0 otherwise). The whole table description is compared with what
        // TableInfo.read finds on disk.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(15);
        _columnsLanguage.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("language", new TableInfo.Column("language", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("lang_code", new TableInfo.Column("lang_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("lang_org", new TableInfo.Column("lang_org", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("support_tr", new TableInfo.Column("support_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("crowd_tr", new TableInfo.Column("crowd_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("crowd_pf", new TableInfo.Column("crowd_pf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("pro_tr", new TableInfo.Column("pro_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("discovery", new TableInfo.Column("discovery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("video_tr", new TableInfo.Column("video_tr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("pro_pf", new TableInfo.Column("pro_pf", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("support_arcade", new TableInfo.Column("support_arcade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("native_lang", new TableInfo.Column("native_lang", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("support_lang_set", new TableInfo.Column("support_lang_set", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLanguage.put("lang_local", new TableInfo.Column("lang_local", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(db, "language");
        // On any difference, the method returns a failure carrying both descriptions so the
        // mismatch can be diagnosed, and recent_language is never checked.
        if (!_infoLanguage.equals(_existingLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "language(com.torberex.core.data.local.entity.LanguageEntity).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        final HashMap<String, TableInfo.Column> _columnsRecentLanguage = new HashMap<String, TableInfo.Column>(4);
        _columnsRecentLanguage.put("seq", new TableInfo.Column("seq", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLanguage.put("lang_id", new TableInfo.Column("lang_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLanguage.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecentLanguage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecentLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecentLanguage = new HashSet<TableInfo.Index>(1);
        // The expected index must be unique and list lang_id then type, both ascending, exactly as
        // the CREATE UNIQUE INDEX above declares it.
        _indicesRecentLanguage.add(new TableInfo.Index("index_recent_language_lang_id_type", true, Arrays.asList("lang_id", "type"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoRecentLanguage = new TableInfo("recent_language", _columnsRecentLanguage, _foreignKeysRecentLanguage, _indicesRecentLanguage);
        final TableInfo _existingRecentLanguage = TableInfo.read(db, "recent_language");
        if (!_infoRecentLanguage.equals(_existingRecentLanguage)) {
          return new RoomOpenHelper.ValidationResult(false, "recent_language(com.torberex.core.data.local.entity.RecentLanguageEntity).\n"
                  + " Expected:\n" + _infoRecentLanguage + "\n"
                  + " Found:\n" + _existingRecentLanguage);
        }
        // Reached only when both tables match their expected shape.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e23cf1bc19016e8a295e237f18e13ec4", "60844a8aa0719eee05d6096afab9558b");
    // The configuration takes the database name from config. The factory's helper drives the
    // delegate above whenever the database is opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps stay empty and the tracker watches
    // only the two named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "language","recent_language");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each DAO's required converters are keyed by its interface class. Room checks these against
    // the converters supplied when the database is built.
    _typeConvertersMap.put(LanguageDao.class, LanguageDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LanguageDao2.class, RecentLanguageDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Left empty because no auto-migration specs are required.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so any upgrade between versions has to come from migrations supplied
    // to the builder.
    return Arrays.asList(new Migration[0]);
  }

  // Returns the LanguageDao2 backed by RecentLanguageDaoImpl. Double-checked locking on this
  // object creates it at most once.
  @Override
  public LanguageDao2 getLanguageDao() {
    if (_recentLanguageDao != null) {
      return _recentLanguageDao;
    } else {
      synchronized(this) {
        // Checked again inside the lock, because another thread may have created the instance
        // between the first check and taking the lock.
        if(_recentLanguageDao == null) {
          _recentLanguageDao = new RecentLanguageDaoImpl(this);
        }
        return _recentLanguageDao;
      }
    }
  }

  // Returns the LanguageDao backed by LanguageDaoImpl, created once using the same double-checked
  // pattern.
  @Override
  public LanguageDao getRecentLanguageDao() {
    if (_languageDao != null) {
      return _languageDao;
    } else {
      synchronized(this) {
        if(_languageDao == null) {
          _languageDao = new LanguageDaoImpl(this);
        }
        return _languageDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Deletes every row in one transaction, then reclaims the space; not on the main thread.
    super.assertNotMainThread();
    // The writable database is obtained before the transaction starts, so the cleanup in finally
    // has a connection to use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `language`");
      _db.execSQL("DELETE FROM `recent_language`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Placed in finally so the checkpoint runs even if a delete throws. A FULL checkpoint copies
      // the write-ahead log contents into the main database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
