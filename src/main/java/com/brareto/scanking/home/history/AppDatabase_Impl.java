package com.brareto.scanking.home.history;

import androidx.room.RoomDatabase;
import androidx.room.a1.c_2;
import androidx.room.a1.f;
import androidx.room.c0;
import androidx.room.j0;
import androidx.room.s0;
import androidx.sqlite.db.g;
import androidx.sqlite.db.h;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so a thread that skips the lock still sees a fully built HistoryDaoImpl.
   */
  private volatile HistoryDao _historyDao;

  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so two threads racing past the first check build only one
        // instance.
        if(_historyDao == null) {
          _historyDao = new HistoryDaoImpl(AppDatabase_Impl.this);
        }
        return _historyDao;
      }
    }
  }

  @Override
  protected j0 e() {
    final HashMap<String, String> shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The name must match the table created in a(); the empty maps mean there are no shadow tables
    // or views.
    return new j0(this, shadowTablesMap, _viewTables, "HistoryEntityBean");
  }

  @Override
  protected h f(c0 configuration) {
    final s0 _openCallback = new s0(configuration, new s0.a(1) {
      @Override
      public void a(g _db) {
        // Columns and nullability must stay in step with the map built in g(), or g() reports a
        // mismatch.
        _db.m("CREATE TABLE IF NOT EXISTS `HistoryEntityBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `imageUrl` TEXT, `title` TEXT, `updateTime` INTEGER NOT NULL, `content` TEXT)");
        _db.m("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 is replaced on every create; this identity string matches the first string passed
        // to the s0 constructor below.
        _db.m("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8af297ab6ae3d1c5175ce360fa5ac151')");
      }

      @Override
      public void b(g _db) {
        // The table is dropped before any callback in h_3 is notified.
        _db.m("DROP TABLE IF EXISTS `HistoryEntityBean`");
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) AppDatabase_Impl.this.h_3.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void c(g _db) {
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) AppDatabase_Impl.this.h_3.get(_i)).a(_db);
          }
        }
      }

      @Override
      public void d(g _db) {
        // Field a is set before t(_db) and the callbacks run, so they already see the open
        // database.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.t(_db);
        if (AppDatabase_Impl.this.h_3 != null) {
          for (int _i = 0, _size = AppDatabase_Impl.this.h_3.size(); _i < _size; _i++) {
            ((RoomDatabase.b_2) AppDatabase_Impl.this.h_3.get(_i)).c(_db);
          }
        }
      }

      @Override
      public void e(g _db) {
      }

      @Override
      public void f(g _db) {
        c_2.b(_db);
      }

      @Override
      protected s0.b_2 g(g _db) {
        final HashMap<String, f.a> _columnsHistoryEntityBean = new HashMap<String, f.a>(5);
        // Only updateTime is NOT NULL and only id carries 1 in the fourth argument, mirroring the
        // CREATE statement.
        _columnsHistoryEntityBean.put("id", new f.a("id", "INTEGER", false, 1, null, 1));
        _columnsHistoryEntityBean.put("imageUrl", new f.a("imageUrl", "TEXT", false, 0, null, 1));
        _columnsHistoryEntityBean.put("title", new f.a("title", "TEXT", false, 0, null, 1));
        _columnsHistoryEntityBean.put("updateTime", new f.a("updateTime", "INTEGER", true, 0, null, 1));
        _columnsHistoryEntityBean.put("content", new f.a("content", "TEXT", false, 0, null, 1));
        final HashSet<f.b_2> _foreignKeysHistoryEntityBean = new HashSet<f.b_2>(0);
        final HashSet<f.d_2> _indicesHistoryEntityBean = new HashSet<f.d_2>(0);
        final f _infoHistoryEntityBean = new f("HistoryEntityBean", _columnsHistoryEntityBean, _foreignKeysHistoryEntityBean, _indicesHistoryEntityBean);
        final f _existingHistoryEntityBean = f.a(_db, "HistoryEntityBean");
        // A difference is returned as false with both shapes in the message rather than thrown
        // here.
        if (! _infoHistoryEntityBean.equals(_existingHistoryEntityBean)) {
          return new s0.b_2(false, "HistoryEntityBean(com.brareto.scanking.home.history.HistoryEntityBean).\n"
                  + " Expected:\n" + _infoHistoryEntityBean + "\n"
                  + " Found:\n" + _existingHistoryEntityBean);
        }
        return new s0.b_2(true, null);
      }
    }, "8af297ab6ae3d1c5175ce360fa5ac151", "950e38d397d3f52a8907014ffbf4d4ae");
    final h.b_2 _sqliteConfig = h.b_2.a(configuration.b).c(configuration.c).b(_openCallback).a();
    return configuration.a.a(_sqliteConfig);
  }

  @Override
  public List<androidx.room.z0.b_2> h(
      Map<Class<? extends androidx.room.z0.a>, androidx.room.z0.a> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends androidx.room.z0.a>> m() {
    return new HashSet<Class<? extends androidx.room.z0.a>>();
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> n() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // An empty list, since HistoryDaoImpl.getDependencies() returns one.
    _typeConvertersMap.put(HistoryDao.class, HistoryDaoImpl.getDependencies());
    return _typeConvertersMap;
  }
}
