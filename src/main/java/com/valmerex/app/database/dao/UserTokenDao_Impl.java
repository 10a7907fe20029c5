/*
 * Persists one token and its TokenType in the userToken table through Room. The private converters
 * at the bottom store the enum as its constant name. The insertion adapter and the delete-all
 * statement are built once in the constructor. saveToken inserts by blocking the calling thread,
 * while the other operations suspend through CoroutinesRoom or withTransaction. Both the one-shot
 * read and the Flow map the first row to a UserToken, or to null when the table is empty. A stored
 * type name the converter does not know makes the read throw.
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

import com.valmerex.app.database.model.TokenType;
import com.valmerex.app.database.model.UserToken;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserTokenDao_Impl extends UserTokenDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<UserToken> __insertionAdapterOfUserToken;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserToken;

  public UserTokenDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserToken = new EntityInsertionAdapter<UserToken>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE means an insert that conflicts with a key or unique constraint is dropped
        // without error, so the token already stored is kept.
        return "INSERT OR IGNORE INTO `userToken` (`token`,`tokenType`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserToken entity) {
        if (entity.getToken() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getToken());
        }
        // A null tokenType is stored as NULL and reads back as null, because the converter passes
        // null through.
        if (entity.getTokenType() == null) {
          statement.bindNull(2);
        } else {
          final String _tmp = __TokenType_enumToString(entity.getTokenType());
          statement.bindString(2, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteUserToken = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM userToken";
        return _query;
      }
    };
  }

  @Override
  protected void saveToken(final UserToken userToken) {
    // This write blocks the calling thread, and Room's assertion throws IllegalStateException when
    // the call clashes with a suspending transaction in progress.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserToken.insert(userToken);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteUserToken(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released after endTransaction in
        // finally, so it is reusable even after a failed delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserToken.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUserToken.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getUserToken(final Continuation<? super UserToken> $completion) {
    final String _sql = "SELECT * FROM userToken LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets Room cancel the query when the awaiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserToken>() {
      @Override
      @Nullable
      public UserToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
          final UserToken _result;
          if (_cursor.moveToFirst()) {
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final TokenType _tmpTokenType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTokenType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTokenType);
            }
            // The column text goes back through the converter. For example, "Bearer" gives
            // TokenType.Bearer and NULL gives null, but any other text throws
            // IllegalArgumentException out of this call.
            _tmpTokenType = __TokenType_stringToEnum(_tmp);
            _result = new UserToken(_tmpToken,_tmpTokenType);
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
  public Object saveUserToken(final UserToken userToken, final Continuation<? super Unit> $completion) {
    // Runs the inherited saveUserToken inside one Room transaction, so its steps commit together
    // or roll back together if it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> UserTokenDao_Impl.super.saveUserToken(userToken, __cont), $completion);
  }

  @Override
  public Flow<UserToken> observeUserTokenUpdates() {
    final String _sql = "SELECT * FROM userToken LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs this callable again each time a write invalidates the userToken table, emitting
    // the current first row, or null once the table is emptied. The false flag runs each query
    // outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"userToken"}, new Callable<UserToken>() {
      @Override
      @Nullable
      public UserToken call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
          final int _cursorIndexOfTokenType = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenType");
          final UserToken _result;
          if (_cursor.moveToFirst()) {
            final String _tmpToken;
            if (_cursor.isNull(_cursorIndexOfToken)) {
              _tmpToken = null;
            } else {
              _tmpToken = _cursor.getString(_cursorIndexOfToken);
            }
            final TokenType _tmpTokenType;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTokenType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTokenType);
            }
            _tmpTokenType = __TokenType_stringToEnum(_tmp);
            _result = new UserToken(_tmpToken,_tmpTokenType);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run, because the same query object serves every
          // emission; it is released in finalize instead.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private String __TokenType_enumToString(final TokenType _value) {
    if (_value == null) {
      return null;
    }
    // Each constant is stored under its exact name, and a constant with no case here throws
    // IllegalArgumentException.
    switch (_value) {
      case Bearer: return "Bearer";
      case SessionId: return "SessionId";
      case TemporaryToken: return "TemporaryToken";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  private TokenType __TokenType_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    // Matching is exact and case-sensitive, so "bearer" or "Session Id" throws
    // IllegalArgumentException instead of mapping to a constant.
    switch (_value) {
      case "Bearer": return TokenType.Bearer;
      case "SessionId": return TokenType.SessionId;
      case "TemporaryToken": return TokenType.TemporaryToken;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
