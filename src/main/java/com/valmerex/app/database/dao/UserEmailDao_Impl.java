/*
 * Stores and reads a single email value in the userEmail table through Room. The insertion adapter
 * and the delete-all statement are built once in the constructor and reused by every call. Each
 * suspending method hands its work to CoroutinesRoom. Reads map the first row to a UserEmail, or
 * to null when the table is empty. updateUserEmail runs the inherited implementation inside one
 * transaction.
 */
package com.valmerex.app.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerex.app.database.model.UserEmail;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


@SuppressWarnings({"unchecked", "deprecation"})
public final class UserEmailDao_Impl extends UserEmailDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserEmail> __insertionAdapterOfUserEmail;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserEmail;

  public UserEmailDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEmail = new EntityInsertionAdapter<UserEmail>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes SQLite drop, without an error, a row that would break a key or unique
        // constraint of the table, so the row already stored stays as it was.
        return "INSERT OR IGNORE INTO `userEmail` (`userEmail`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEmail entity) {
        // A null email is bound as SQL NULL, because bindString cannot take null.
        if (entity.getUserEmail() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserEmail());
        }
      }
    };
    this.__preparedStmtOfDeleteUserEmail = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM userEmail";
        return _query;
      }
    };
  }

  @Override
  public Object saveUserEmail(final UserEmail userEmail, final Continuation<? super Unit> $completion) {
    // The explicit begin, setTransactionSuccessful and end below make the insert commit only when
    // it returns normally; if it throws, endTransaction rolls it back.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEmail.insert(userEmail);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteUserEmail(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after the transaction ends, so it goes back for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserEmail.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserEmail.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserEmail(final Continuation<? super UserEmail> $completion) {
    final String _sql = "SELECT * FROM userEmail LIMIT 1";
    // This is a pooled query with zero bound arguments, and it is returned to the pool in the
    // finally block after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEmail>() {
      @Override
      @Nullable
      public UserEmail call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final UserEmail _result;
          // LIMIT 1 means at most one row is read, and on an empty table moveToFirst is false, so
          // the method returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpUserEmail;
            if (_cursor.isNull(_cursorIndexOfUserEmail)) {
              _tmpUserEmail = null;
            } else {
              _tmpUserEmail = _cursor.getString(_cursorIndexOfUserEmail);
            }
            _result = new UserEmail(_tmpUserEmail);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object updateUserEmail(final UserEmail userEmail, final Continuation<? super Unit> $completion) {
    // Whatever the inherited updateUserEmail does runs inside one Room transaction, so if it
    // throws, its writes are rolled back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserEmailDao_Impl.super.updateUserEmail(userEmail, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
