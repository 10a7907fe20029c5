/*
 * Keeps user id numbers in the userId table through Room. Saving inserts one id, deleting removes
 * the matching row or every row, and reading returns the first row as a UserId or null. The two
 * entity adapters and the delete-all statement are made once in the constructor and shared by all
 * calls. Each write runs in its own transaction through CoroutinesRoom, and updateUserData runs
 * the inherited implementation inside a single transaction.
 */
package com.valmerex.app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerex.app.database.model.UserId;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


@SuppressWarnings({"unchecked", "deprecation"})
public final class UserIdDao_Impl extends UserIdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserId> __insertionAdapterOfUserId;

  private final EntityDeletionOrUpdateAdapter<UserId> __deletionAdapterOfUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUserIds;

  public UserIdDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserId = new EntityInsertionAdapter<UserId>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE skips, silently, an insert that conflicts with a key or unique constraint
        // instead of failing, so saving an id that conflicts leaves the table unchanged.
        return "INSERT OR IGNORE INTO `userId` (`userId`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserId entity) {
        // The id is bound with bindLong and has no null branch; for example, an id of 42 is bound
        // as 42L.
        statement.bindLong(1, entity.getUserId());
      }
    };
    this.__deletionAdapterOfUserId = new EntityDeletionOrUpdateAdapter<UserId>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The match is on the userId column's value, so only rows equal to the given entity's id
        // are removed. An id that is not stored deletes nothing and raises no error.
        return "DELETE FROM `userId` WHERE `userId` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserId entity) {
        statement.bindLong(1, entity.getUserId());
      }
    };
    this.__preparedStmtOfDeleteAllUserIds = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM userId";
        return _query;
      }
    };
  }

  @Override
  public Object saveUserId(final UserId userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserId.insert(userId);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserId(final UserId userId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds this entity's id into the DELETE above and runs it inside the open
          // transaction, which commits only if no exception occurs.
          __deletionAdapterOfUserId.handle(userId);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllUserIds(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in finally after
        // endTransaction, so a failed delete still returns it for reuse.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUserIds.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllUserIds.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserId(final Continuation<? super UserId> $completion) {
    final String _sql = "SELECT * FROM userId LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cancellation signal lets Room stop the running query when the awaiting coroutine is
    // cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserId>() {
      @Override
      @Nullable
      public UserId call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final UserId _result;
          // With no rows, moveToFirst is false and null is returned. Otherwise only the first row
          // is read, as the query already limits it to one.
          if (_cursor.moveToFirst()) {
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            _result = new UserId(_tmpUserId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query is released only after the cursor is closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUserData(final UserId userId, final Continuation<? super Unit> $completion) {
    // Runs the inherited updateUserData in one Room transaction, so if it throws partway, its
    // earlier writes are rolled back.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserIdDao_Impl.super.updateUserData(userId, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
