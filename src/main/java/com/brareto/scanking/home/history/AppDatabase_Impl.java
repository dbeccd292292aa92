/*
 * Backs the history database with Room, using one HistoryEntityBean table at schema version 1.
 * createOpenHelper registers a RoomOpenHelper delegate, and Room calls it to create, drop, open
 * and validate that table as the file is created, opened or migrated. The DAO is built lazily,
 * once per database instance, and holds this database object, so its queries share the same helper
 * and invalidation tracker. clearAllTables, createInvalidationTracker, createAllTables and
 * onValidateSchema each name the same table, so a schema change has to be made in all four
 * together.
 */
package com.brareto.scanking.home.history;

import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Cached DAO, declared volatile so that the unsynchronized first read in historyDao() sees an
   * instance fully published by another thread.
   */
  private volatile HistoryDao _historyDao;

  @Override
  public HistoryDao historyDao() {
    // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
    // null check inside the lock keeps two threads that both saw null from building two DAOs.
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDaoImpl(AppDatabase_Impl.this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  public void clearAllTables() {
    // Room rejects a call from the main thread here unless main-thread queries were allowed,
    // because the delete runs synchronously on the writable database.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase's own methods rather than through _db. This lets
      // Room sync its invalidation tracker, so observers of the table learn of the delete once the
      // transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HistoryEntityBean`");
      super.setTransactionSuccessful();
    } finally {
      // This sits in finally, so a failed DELETE still ends the transaction. Since
      // setTransactionSuccessful was never reached, the delete rolls back and the table is left
      // unchanged.
      super.endTransaction();
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The name must match the table created in createAllTables(); the empty maps mean there are no shadow tables
    // or views.
    return new InvalidationTracker(this, shadowTablesMap, _viewTables, "HistoryEntityBean");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two strings passed after the delegate are the
    // identity hash and the legacy hash that Room compares with room_master_table. Room refuses to
    // open a file whose stored identity matches neither.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns and nullability must stay in step with the map built in onValidateSchema(), or it reports a
        // mismatch.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryEntityBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageUrl` TEXT, `title` TEXT, `updateTime` INTEGER NOT NULL, `content` TEXT)");
        // room_master_table keeps the schema identity that Room checks on each open.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is replaced on every create; this identity string matches the first string passed
        // to the RoomOpenHelper constructor below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8af297ab6ae3d1c5175ce360fa5ac151')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The table is dropped before any callback in mCallbacks is notified.
        _db.execSQL("DROP TABLE IF EXISTS `HistoryEntityBean`");
        // Each loop guards against a null callback list and reads its size once before iterating,
        // so callbacks are told in list order.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Room calls this only for a newly created database file, after createAllTables has built
        // the tables.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Field mDatabase is set before internalInitInvalidationTracker(_db) and the callbacks run, so they already see the open
        // database.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (AppDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            ((RoomDatabase.Callback) AppDatabase_Impl.this.mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      // Nothing needs preparing before migrations run.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops any FTS content-sync triggers after a migration.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected shape of the table. Each column gives its name, affinity, not-null
        // flag, primary key position (only id, at 1), no default value and an origin flag.
        // TableInfo.read fetches the live shape and equals compares the two, so a column that
        // differs in type or nullability fails validation. For example, if updateTime had been
        // created nullable, the true not-null flag here would not match it.
        final HashMap<String, TableInfo.Column> _columnsHistoryEntityBean = new HashMap<String, TableInfo.Column>(5);
        _columnsHistoryEntityBean.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, 1));
        _columnsHistoryEntityBean.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, 1));
        _columnsHistoryEntityBean.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsHistoryEntityBean.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, 1));
        _columnsHistoryEntityBean.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryEntityBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryEntityBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryEntityBean = new TableInfo("HistoryEntityBean", _columnsHistoryEntityBean, _foreignKeysHistoryEntityBean, _indicesHistoryEntityBean);
        final TableInfo _existingHistoryEntityBean = TableInfo.read(_db, "HistoryEntityBean");
        // On a mismatch, the message lists both the expected and the found schema. Room turns a
        // failed result into an error on open rather than using the table.
        if (! _infoHistoryEntityBean.equals(_existingHistoryEntityBean)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryEntityBean(com.brareto.scanking.home.history.HistoryEntityBean).\n"
                  + " Expected:\n" + _infoHistoryEntityBean + "\n"
                  + " Found:\n" + _existingHistoryEntityBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8af297ab6ae3d1c5175ce360fa5ac151", "950e38d397d3f52a8907014ffbf4d4ae");
    // Hands the open callback to whichever SQLite helper factory the configuration supplies, under
    // the configured file name.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so this list is empty and no specs are required below.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the type converters it needs; HistoryDaoImpl reports none.
    _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getDependencies());
    return _typeConvertersMap;
  }
}
