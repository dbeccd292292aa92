package com.brareto.scanking.home.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.a1.b_2;
import androidx.room.a1.c_2;
import androidx.room.e0;
import androidx.room.f0;
import androidx.room.t0;
import androidx.sqlite.db.k;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.m;

public final class HistoryDaoImpl implements HistoryDao {
  private final RoomDatabase __db;

  private final f0<HistoryEntityBean> __insertionAdapterOfHistoryEntityBean;

  private final e0<HistoryEntityBean> __deletionAdapterOfHistoryEntityBean;

  private final e0<HistoryEntityBean> __updateAdapterOfHistoryEntityBean;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntityBean = new f0<HistoryEntityBean>(__db) {
      @Override
      public void g(k statement, HistoryEntityBean entity) {
        // A null id is bound as NULL, so SQLite assigns a new AUTOINCREMENT id; with OR REPLACE,
        // an existing id replaces that row.
        if (entity.getId() == null) {
          statement.Z(1);
        } else {
          statement.D(1, entity.getId());
        }
        if (entity.getImageUrl() == null) {
          statement.Z(2);
        } else {
          statement.c(2, entity.getImageUrl());
        }
        if (entity.getTitle() == null) {
          statement.Z(3);
        } else {
          statement.c(3, entity.getTitle());
        }
        // Bound unconditionally because updateTime is a primitive and the column is NOT NULL.
        statement.D(4, entity.getUpdateTime());
        if (entity.getContent() == null) {
          statement.Z(5);
        } else {
          statement.c(5, entity.getContent());
        }
      }

      @Override
      public String d() {
        // Placeholder order must match the bind indexes 1 to 5 in g().
        return "INSERT OR REPLACE INTO `HistoryEntityBean` (`id`,`imageUrl`,`title`,`updateTime`,`content`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfHistoryEntityBean = new e0<HistoryEntityBean>(__db) {
      @Override
      public void g(k statement, HistoryEntityBean entity) {
        // A null id binds NULL, and `id = NULL` matches no row, so such an entity is never
        // deleted.
        if (entity.getId() == null) {
          statement.Z(1);
        } else {
          statement.D(1, entity.getId());
        }
      }

      @Override
      public String d() {
        return "DELETE FROM `HistoryEntityBean` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfHistoryEntityBean = new e0<HistoryEntityBean>(__db) {
      @Override
      public void g(k statement, HistoryEntityBean entity) {
        if (entity.getId() == null) {
          statement.Z(1);
        } else {
          statement.D(1, entity.getId());
        }
        if (entity.getImageUrl() == null) {
          statement.Z(2);
        } else {
          statement.c(2, entity.getImageUrl());
        }
        if (entity.getTitle() == null) {
          statement.Z(3);
        } else {
          statement.c(3, entity.getTitle());
        }
        statement.D(4, entity.getUpdateTime());
        if (entity.getContent() == null) {
          statement.Z(5);
        } else {
          statement.c(5, entity.getContent());
        }
        // Parameter 6 feeds the WHERE clause with the same id as parameter 1, so an update never
        // moves a row to a new id; a null id updates nothing.
        if (entity.getId() == null) {
          statement.Z(6);
        } else {
          statement.D(6, entity.getId());
        }
      }

      @Override
      public String d() {
        return "UPDATE OR ABORT `HistoryEntityBean` SET `id` = ?,`imageUrl` = ?,`title` = ?,`updateTime` = ?,`content` = ? WHERE `id` = ?";
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    return Collections.emptyList();
  }

  @Override
  public Object insert(final HistoryEntityBean[] entities,
      kotlin.coroutines.c_2<? super List<Long>> $completion) {
    return CoroutinesRoom.b(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // g() sits in finally so it always follows c(), even when h() throws; C() is reached only
        // after h() returns.
        __db.c();
        try {
          List<Long> _result = __insertionAdapterOfHistoryEntityBean.h(entities);
          __db.C();
          return _result;
        } finally {
          __db.g();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HistoryEntityBean[] entities, kotlin.coroutines.c_2<? super m> $completion) {
    return CoroutinesRoom.b(__db, true, new Callable<m>() {
      @Override
      public m call() throws Exception {
        __db.c();
        try {
          __deletionAdapterOfHistoryEntityBean.h(entities);
          __db.C();
          return m.a;
        } finally {
          __db.g();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HistoryEntityBean[] entities, kotlin.coroutines.c_2<? super m> $completion) {
    return CoroutinesRoom.b(__db, true, new Callable<m>() {
      @Override
      public m call() throws Exception {
        __db.c();
        try {
          __updateAdapterOfHistoryEntityBean.h(entities);
          __db.C();
          return m.a;
        } finally {
          __db.g();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryPage(final int limit, final int offset,
      kotlin.coroutines.c_2<? super List<HistoryEntityBean>> $completion) {
    // Newest first. For example, pages of 20 at page 3 mean limit 20, offset 40. Rows with equal
    // updateTime have no fixed order, so one may repeat or go missing across pages.
    final String _sql = "SELECT * from HistoryEntityBean order by updateTime desc limit ? offset ?";
    // 2 is the number of placeholders; binding indexes start at 1.
    final t0 _statement = t0.z(_sql, 2);
    int _argIndex = 1;
    _statement.D(_argIndex, limit);
    _argIndex = 2;
    _statement.D(_argIndex, offset);
    final CancellationSignal _cancellationSignal = c_2.a();
    return CoroutinesRoom.a(__db, false, _cancellationSignal, new Callable<List<HistoryEntityBean>>() {
      @Override
      public List<HistoryEntityBean> call() throws Exception {
        final Cursor _cursor = c_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = b_2.e(_cursor, "id");
          final int _cursorIndexOfImageUrl = b_2.e(_cursor, "imageUrl");
          final int _cursorIndexOfTitle = b_2.e(_cursor, "title");
          final int _cursorIndexOfUpdateTime = b_2.e(_cursor, "updateTime");
          final int _cursorIndexOfContent = b_2.e(_cursor, "content");
          // Sized from the row count, so an empty result gives an empty list, never null.
          final List<HistoryEntityBean> _result = new ArrayList<HistoryEntityBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntityBean _item;
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final long _tmpUpdateTime;
            // No null check, because the column is NOT NULL.
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item = new HistoryEntityBean(_tmpId,_tmpImageUrl,_tmpTitle,_tmpUpdateTime,_tmpContent);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Both the cursor and the statement are released even if reading a row throws.
          _cursor.close();
          _statement.M();
        }
      }
    }, $completion);
  }
}
