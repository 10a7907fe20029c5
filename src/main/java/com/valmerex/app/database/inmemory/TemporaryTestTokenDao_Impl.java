/*
 * Holds a test token string in the temporaryTestToken table through Room. Saving writes a row that
 * replaces any conflicting one, deleting clears the table, and reading returns the first row as a
 * TemporaryTestToken or null. The insertion adapter and the delete statement are prepared once in
 * the constructor and reused. Each suspending method runs through CoroutinesRoom, and
 * saveTestToken runs the inherited version inside one transaction.
 */
package com.valmerex.app.database.inmemory;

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

import com.valmerex.app.database.model.TemporaryTestToken;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;


@SuppressWarnings({"unchecked", "deprecation"})
public final class TemporaryTestTokenDao_Impl extends TemporaryTestTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TemporaryTestToken> __insertionAdapterOfTemporaryTestToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteTestToken;

  public TemporaryTestTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTemporaryTestToken = new EntityInsertionAdapter<TemporaryTestToken>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE makes SQLite delete the row that conflicts with a key or unique constraint
        // and insert the new one, so the latest save wins.
        return "INSERT OR REPLACE INTO `temporaryTestToken` (`token`) VALUES (?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TemporaryTestToken entity) {
        // A null token is bound as SQL NULL instead of being passed to bindString.
        if (entity.getToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getToken());
        }
      }
    };
    this.__preparedStmtOfDeleteTestToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM temporaryTestToken";
        return _query;
      }
    };
  }

  @Override
  protected Object saveToken(final TemporaryTestToken temporaryTestToken, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The insert commits only when setTransactionSuccessful is reached; an exception skips it,
        // and endTransaction then rolls the insert back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTemporaryTestToken.insert(temporaryTestToken);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTestToken(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is released after endTransaction in finally, so it is available to
        // the next call even if the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestToken.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteTestToken.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getTestToken(final Continuation<? super TemporaryTestToken> $completion) {
    // This query has no LIMIT, so when several rows exist only the first is turned into a token,
    // and which row comes first is not fixed by the query.
    final String _sql = "SELECT * FROM temporaryTestToken";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<TemporaryTestToken>() {
      @Override
      @Nullable
      public TemporaryTestToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final TemporaryTestToken _result;
          // On an empty table moveToFirst is false and null is returned; a stored NULL token
          // instead gives a TemporaryTestToken holding null.
          if (_cursor.moveToFirst()) {
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            _result = new TemporaryTestToken(_tmpToken);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // The pooled query goes back to the pool only after the cursor has been closed.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object saveTestToken(final TemporaryTestToken temporaryTestToken, final Continuation<? super Unit> $completion) {
    // The inherited saveTestToken runs inside one Room transaction, so if it throws, its writes
    // are undone together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TemporaryTestTokenDao_Impl.super.saveTestToken(temporaryTestToken, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
