/*
 * Room database implementation for a single key/value table, langset, at schema version 1.
 * getLangSetDao lazily creates and caches one LangSetDaoImpl. createOpenHelper builds the
 * RoomOpenHelper whose delegate creates, drops and validates the table and forwards lifecycle
 * events to registered callbacks. On open, the handle is stored and the invalidation tracker is
 * bound to it. clearAllTables deletes every row.
 */
package com.torberex.core.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import com.torberex.core.data.local.dao.LangSetDao;
import com.torberex.core.data.local.dao.LangSetDaoImpl;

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

public final class LangSetDataBase_Impl extends LangSetDataBase {
  /**
   * Cached DAO. It is volatile so the unlocked read in getLangSetDao sees a fully built instance
   * set by another thread.
   */
  private volatile LangSetDao langSetDao;

  @Override
  public LangSetDao getLangSetDao() {
    // Double-checked locking: the lock is taken only while the field is still null, and the inner
    // check keeps a second thread from building another instance.
    if (langSetDao != null) {
      return langSetDao;
    } else {
      synchronized(this) {
        if(langSetDao == null) {
          langSetDao = new LangSetDaoImpl(this);
        }
        return langSetDao;
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only langset is tracked. There are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "langset");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. The two strings after the delegate are the identity and legacy hashes Room
    // checks against room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // key is a non-null TEXT primary key, so storing a second value under the same key
        // conflicts unless the DAO replaces it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `langset` (`key` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 records the identity hash compared on later opens to detect a schema change.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a4981dc000e226c01b766e9d644b0688')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // After the drop, each callback's onDestructiveMigration runs; mCallbacks is null when
        // none were registered.
        _db.execSQL("DROP TABLE IF EXISTS `langset`");
        if (LangSetDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LangSetDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LangSetDataBase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (LangSetDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LangSetDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LangSetDataBase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle and tracker are set before the callbacks run, so an onOpen callback can
        // already query langset.
        LangSetDataBase_Impl.this.mDatabase = _db;
        LangSetDataBase_Impl.this.internalInitInvalidationTracker(_db);
        if (LangSetDataBase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = LangSetDataBase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            LangSetDataBase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Runs after migrations. No FTS table is declared here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Compares the schema found on disk with the one the entity expects.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The column arguments follow TableInfo.Column: key is TEXT, not null, primary-key
        // position 1; value is TEXT, not null, not part of the key.
        final HashMap<String, TableInfo.Column> _columnsLangset = new HashMap<String, TableInfo.Column>(2);
        _columnsLangset.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
        _columnsLangset.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLangset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLangset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLangset = new TableInfo("langset", _columnsLangset, _foreignKeysLangset, _indicesLangset);
        final TableInfo _existingLangset = TableInfo.read(_db, "langset");
        // Any difference in columns, keys or indices gives an invalid result with expected and
        // found text, and Room fails the open.
        if (! _infoLangset.equals(_existingLangset)) {
          return new RoomOpenHelper.ValidationResult(false, "langset(com.torberex.core.data.local.entity.LangSetEntity).\n"
                  + " Expected:\n" + _infoLangset + "\n"
                  + " Found:\n" + _existingLangset);
        }
        // Valid only when the live langset table matches exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "a4981dc000e226c01b766e9d644b0688", "bd11cc9de5f0c9fa1517f90da5d57bb4");
    // Opens the file named in config through the factory held there, with the RoomOpenHelper as
    // callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations, so a version change must be covered by the migrations or fallback held
    // in config.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets Room check that converters needed by LangSetDaoImpl were given to the builder.
    _typeConvertersMap.put(LangSetDao.class, LangSetDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public void clearAllTables() {
    // Deletes every row in one transaction, then reclaims the space; not on the main thread.
    super.assertNotMainThread();
    // Must not be called on the main thread, and getting the writable database may trigger create
    // or migrate first.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `langset`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint flushes the WAL before VACUUM, and the cursor is closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // Skips VACUUM when an outer transaction is still open, since SQLite rejects it there.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }
}
