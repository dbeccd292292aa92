/*
 * Runs the history table's writes and paged reads on the shared RoomDatabase. Three statement
 * adapters, built once in the constructor, bind a HistoryEntityBean's fields to positional
 * placeholders: one for insert-or-replace, one for delete by id and one for update by id. Each
 * write method wraps its adapter in a single transaction inside a suspending call through
 * CoroutinesRoom, so a whole array is written or none of it is. queryPage reads rows newest first
 * into new beans. The column order in every bind must match the SQL text of that adapter's
 * createQuery.
 */
package com.brareto.scanking.home.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class HistoryDaoImpl implements HistoryDao {
  /**
   * Shared with all three adapters, which prepare their statements through it. This same object
   * owns the transactions that the write methods open.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryEntityBean> __insertionAdapterOfHistoryEntityBean;

  private final EntityDeletionOrUpdateAdapter<HistoryEntityBean> __deletionAdapterOfHistoryEntityBean;

  private final EntityDeletionOrUpdateAdapter<HistoryEntityBean> __updateAdapterOfHistoryEntityBean;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryEntityBean = new EntityInsertionAdapter<HistoryEntityBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, HistoryEntityBean entity) {
        // A null id binds NULL into the INTEGER PRIMARY KEY AUTOINCREMENT column, so SQLite
        // assigns the next id. A set id replaces any existing row with that id, because the
        // statement is INSERT OR REPLACE.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        // updateTime is a primitive long and its column is NOT NULL, so it is bound directly with
        // no null branch.
        statement.bindLong(4, entity.getUpdateTime());
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
      }

      @Override
      public String createQuery() {
        // Placeholder order must match the bind indexes 1 to 5 in bind().
        return "INSERT OR REPLACE INTO `HistoryEntityBean` (`id`,`imageUrl`,`title`,`updateTime`,`content`) VALUES (?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfHistoryEntityBean = new EntityDeletionOrUpdateAdapter<HistoryEntityBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, HistoryEntityBean entity) {
        // Only the key is bound. A bean whose id is null binds NULL, and `id` = NULL matches no
        // row, so nothing is deleted for that bean.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        return "DELETE FROM `HistoryEntityBean` WHERE `id` = ?";
      }
    };
    this.__updateAdapterOfHistoryEntityBean = new EntityDeletionOrUpdateAdapter<HistoryEntityBean>(__db) {
      @Override
      public void bind(SupportSQLiteStatement statement, HistoryEntityBean entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getImageUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImageUrl());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getTitle());
        }
        statement.bindLong(4, entity.getUpdateTime());
        if (entity.getContent() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getContent());
        }
        // Index 6 is the WHERE key. Binding the id again here also lets the SET clause write id
        // back to the same value. A null id matches no row, so nothing is updated for that bean.
        if (entity.getId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getId());
        }
      }

      @Override
      public String createQuery() {
        // With OR ABORT, a constraint failure stops the statement and throws. The exception then
        // skips setTransactionSuccessful in update(), so the whole batch rolls back.
        return "UPDATE OR ABORT `HistoryEntityBean` SET `id` = ?,`imageUrl` = ?,`title` = ?,`updateTime` = ?,`content` = ? WHERE `id` = ?";
      }
    };
  }

  public static List<Class<?>> getDependencies() {
    // This DAO uses no type converters.
    return Collections.emptyList();
  }

  @Override
  public Object insert(final HistoryEntityBean[] entities,
      Continuation<? super List<Long>> $completion) {
    // Passing true marks the call as transactional, so CoroutinesRoom runs it on the database's
    // transaction dispatcher. The result holds one row id per entity, in array order.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // endTransaction() sits in finally so it always follows beginTransaction(), even when the
        // insert throws; setTransactionSuccessful() is reached only after it returns.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfHistoryEntityBean.insertAndReturnIdsList(entities);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final HistoryEntityBean[] entities, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the bound statement once per entity. If it throws partway,
          // setTransactionSuccessful is never reached, so deletions already made in this call roll
          // back.
          __deletionAdapterOfHistoryEntityBean.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final HistoryEntityBean[] entities, Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Follows the same transaction shape as delete(): either every update in the array
          // applies or none does.
          __updateAdapterOfHistoryEntityBean.handleMultiple(entities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object queryPage(final int limit, final int offset,
      Continuation<? super List<HistoryEntityBean>> $completion) {
    // Rows come newest first by updateTime, and limit and offset page through them. For example,
    // limit 20 with offset 40 returns rows 41 to 60 of that order. Rows with equal updateTime have
    // no fixed order, so they may move between pages.
    final String _sql = "SELECT * from HistoryEntityBean order by updateTime desc limit ? offset ?";
    // acquire takes a pooled query with room for 2 arguments. release() in the finally below
    // returns it to the pool, so the query must not be used after the call ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Lets a cancelled coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means this read needs no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<HistoryEntityBean>>() {
      @Override
      public List<HistoryEntityBean> call() throws Exception {
        // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails
        // at once if a column is missing, instead of reading a wrong index.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          // Presized to the row count, which the query's limit caps.
          final List<HistoryEntityBean> _result = new ArrayList<HistoryEntityBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HistoryEntityBean _item;
            final Integer _tmpId;
            // A NULL id stays null rather than becoming 0.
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
            // No null check is made here, because the column is NOT NULL.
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
          // The cursor is closed and the pooled statement released even if mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }
}
