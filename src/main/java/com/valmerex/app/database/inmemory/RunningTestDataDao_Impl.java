/*
 * Reads and writes RunningTestData rows in the runningTestData table through the shared
 * RoomDatabase. saveTestData inserts a row, or overwrites the one with the same resultId, inside a
 * transaction. getTestData reads one row as a suspend call, and the two observeTestData methods
 * return Flows that rerun their query each time the runningTestData table changes. All three
 * readers turn a cursor row into a RunningTestData the same way and give null when no row matches.
 * The RecordingStatus field is stored as its constant's name through the two private converters at
 * the end.
 */
package com.valmerex.app.database.inmemory;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerex.app.database.model.RecordingStatus;
import com.valmerex.app.database.model.RunningTestData;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RunningTestDataDao_Impl implements RunningTestDataDao {
  // This is the database that owns this DAO. Every query, transaction and change notification here
  // goes through it.
  private final RoomDatabase __db;

  // Built once per DAO and reused by every saveTestData call.
  private final EntityInsertionAdapter<RunningTestData> __insertionAdapterOfRunningTestData;

  public RunningTestDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRunningTestData = new EntityInsertionAdapter<RunningTestData>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE lets a row with an existing resultId overwrite the old one. For example,
        // saving resultId 7 twice leaves a single row that holds the second save's values.
        return "INSERT OR REPLACE INTO `runningTestData` (`resultId`,`currentTaskNumber`,`overallTasksQuantity`,`timeLeftMillis`,`timeLeftString`,`pauseTimeLeftMillis`,`pauseTimeLeftString`,`recordingStatus`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RunningTestData entity) {
        // Placeholder indexes start at 1 and follow the column order of the INSERT above. The int
        // getters are widened to long for bindLong.
        statement.bindLong(1, entity.getResultId());
        statement.bindLong(2, entity.getCurrentTaskNumber());
        statement.bindLong(3, entity.getOverallTasksQuantity());
        statement.bindLong(4, entity.getTimeLeftMillis());
        // A null string is bound as SQL NULL. The column is declared NOT NULL, so SQLite then
        // rejects the row and the insert throws a constraint error.
        if (entity.getTimeLeftString() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTimeLeftString());
        }
        statement.bindLong(6, entity.getPauseTimeLeftMillis());
        if (entity.getPauseTimeLeftString() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getPauseTimeLeftString());
        }
        // The status is turned into text only when present. The converter below maps Paused, for
        // example, to the text Paused.
        if (entity.getRecordingStatus() == null) {
          statement.bindNull(8);
        } else {
          final String _tmp = __RecordingStatus_enumToString(entity.getRecordingStatus());
          statement.bindString(8, _tmp);
        }
      }
    };
  }

  @Override
  public Object saveTestData(final RunningTestData testData,
      final Continuation<? super Unit> continuation) {
    // The true flag runs the callable on Room's transaction executor and suspends the caller until
    // it finishes. The explicit begin and end still wrap the insert.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRunningTestData.insert(testData);
          // The transaction is marked successful only after insert returns. If insert throws,
          // endTransaction in the finally block rolls the write back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTestData(final int resultId,
      final Continuation<? super RunningTestData> $completion) {
    // The statement comes from RoomSQLiteQuery's pool with one argument slot. It is bound before
    // the coroutine starts and released in the finally block after this single use.
    final String _sql = "SELECT * FROM runningTestData WHERE resultId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, resultId);
    // Lets a cancelled coroutine stop the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RunningTestData>() {
      @Override
      @Nullable
      public RunningTestData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so the column order of SELECT * does not matter.
          // A missing column throws instead of reading the wrong field.
          final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
          final int _cursorIndexOfCurrentTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskNumber");
          final int _cursorIndexOfOverallTasksQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "overallTasksQuantity");
          final int _cursorIndexOfTimeLeftMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeftMillis");
          final int _cursorIndexOfTimeLeftString = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeftString");
          final int _cursorIndexOfPauseTimeLeftMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimeLeftMillis");
          final int _cursorIndexOfPauseTimeLeftString = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimeLeftString");
          final int _cursorIndexOfRecordingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStatus");
          final RunningTestData _result;
          // Only the first row is read. Because resultId is the primary key, at most one row can
          // match, and no match gives null.
          if (_cursor.moveToFirst()) {
            final int _tmpResultId;
            _tmpResultId = _cursor.getInt(_cursorIndexOfResultId);
            final int _tmpCurrentTaskNumber;
            _tmpCurrentTaskNumber = _cursor.getInt(_cursorIndexOfCurrentTaskNumber);
            final int _tmpOverallTasksQuantity;
            _tmpOverallTasksQuantity = _cursor.getInt(_cursorIndexOfOverallTasksQuantity);
            final long _tmpTimeLeftMillis;
            _tmpTimeLeftMillis = _cursor.getLong(_cursorIndexOfTimeLeftMillis);
            final String _tmpTimeLeftString;
            if (_cursor.isNull(_cursorIndexOfTimeLeftString)) {
              _tmpTimeLeftString = null;
            } else {
              _tmpTimeLeftString = _cursor.getString(_cursorIndexOfTimeLeftString);
            }
            final long _tmpPauseTimeLeftMillis;
            _tmpPauseTimeLeftMillis = _cursor.getLong(_cursorIndexOfPauseTimeLeftMillis);
            final String _tmpPauseTimeLeftString;
            if (_cursor.isNull(_cursorIndexOfPauseTimeLeftString)) {
              _tmpPauseTimeLeftString = null;
            } else {
              _tmpPauseTimeLeftString = _cursor.getString(_cursorIndexOfPauseTimeLeftString);
            }
            final RecordingStatus _tmpRecordingStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordingStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecordingStatus);
            }
            // Stored text that is not one of the four constant names makes the converter throw
            // IllegalArgumentException, which fails the whole read.
            _tmpRecordingStatus = __RecordingStatus_stringToEnum(_tmp);
            _result = new RunningTestData(_tmpResultId,_tmpCurrentTaskNumber,_tmpOverallTasksQuantity,_tmpTimeLeftMillis,_tmpTimeLeftString,_tmpPauseTimeLeftMillis,_tmpPauseTimeLeftString,_tmpRecordingStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Runs on success, on a null result and on an exception, so the cursor is closed and the
          // pooled statement is returned every time.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<RunningTestData> observeTestData() {
    // There is no WHERE clause, so only the first row that SQLite returns is emitted. When several
    // resultIds are stored, which one comes first depends on SQLite's row order.
    final String _sql = "SELECT * FROM runningTestData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker what to watch. Each change to runningTestData
    // reruns call and emits the new result, which is null once the table is empty.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"runningTestData"}, new Callable<RunningTestData>() {
      @Override
      @Nullable
      public RunningTestData call() throws Exception {
        // The same statement serves every rerun of this Flow, so only the cursor is closed here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
          final int _cursorIndexOfCurrentTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskNumber");
          final int _cursorIndexOfOverallTasksQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "overallTasksQuantity");
          final int _cursorIndexOfTimeLeftMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeftMillis");
          final int _cursorIndexOfTimeLeftString = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeftString");
          final int _cursorIndexOfPauseTimeLeftMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimeLeftMillis");
          final int _cursorIndexOfPauseTimeLeftString = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimeLeftString");
          final int _cursorIndexOfRecordingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStatus");
          final RunningTestData _result;
          if (_cursor.moveToFirst()) {
            final int _tmpResultId;
            _tmpResultId = _cursor.getInt(_cursorIndexOfResultId);
            final int _tmpCurrentTaskNumber;
            _tmpCurrentTaskNumber = _cursor.getInt(_cursorIndexOfCurrentTaskNumber);
            final int _tmpOverallTasksQuantity;
            _tmpOverallTasksQuantity = _cursor.getInt(_cursorIndexOfOverallTasksQuantity);
            final long _tmpTimeLeftMillis;
            _tmpTimeLeftMillis = _cursor.getLong(_cursorIndexOfTimeLeftMillis);
            final String _tmpTimeLeftString;
            if (_cursor.isNull(_cursorIndexOfTimeLeftString)) {
              _tmpTimeLeftString = null;
            } else {
              _tmpTimeLeftString = _cursor.getString(_cursorIndexOfTimeLeftString);
            }
            final long _tmpPauseTimeLeftMillis;
            _tmpPauseTimeLeftMillis = _cursor.getLong(_cursorIndexOfPauseTimeLeftMillis);
            final String _tmpPauseTimeLeftString;
            if (_cursor.isNull(_cursorIndexOfPauseTimeLeftString)) {
              _tmpPauseTimeLeftString = null;
            } else {
              _tmpPauseTimeLeftString = _cursor.getString(_cursorIndexOfPauseTimeLeftString);
            }
            final RecordingStatus _tmpRecordingStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordingStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecordingStatus);
            }
            _tmpRecordingStatus = __RecordingStatus_stringToEnum(_tmp);
            _result = new RunningTestData(_tmpResultId,_tmpCurrentTaskNumber,_tmpOverallTasksQuantity,_tmpTimeLeftMillis,_tmpTimeLeftString,_tmpPauseTimeLeftMillis,_tmpPauseTimeLeftString,_tmpRecordingStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when this callable is finalized, because the Flow
      // may rerun the query for as long as the callable is alive.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<RunningTestData> observeTestData(final int resultId) {
    // The resultId is bound once, when the Flow is created. Every rerun then watches that same id,
    // but any write to the table triggers a rerun, even a write to another resultId.
    final String _sql = "SELECT * FROM runningTestData WHERE resultId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, resultId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"runningTestData"}, new Callable<RunningTestData>() {
      @Override
      @Nullable
      public RunningTestData call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfResultId = CursorUtil.getColumnIndexOrThrow(_cursor, "resultId");
          final int _cursorIndexOfCurrentTaskNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "currentTaskNumber");
          final int _cursorIndexOfOverallTasksQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "overallTasksQuantity");
          final int _cursorIndexOfTimeLeftMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeftMillis");
          final int _cursorIndexOfTimeLeftString = CursorUtil.getColumnIndexOrThrow(_cursor, "timeLeftString");
          final int _cursorIndexOfPauseTimeLeftMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimeLeftMillis");
          final int _cursorIndexOfPauseTimeLeftString = CursorUtil.getColumnIndexOrThrow(_cursor, "pauseTimeLeftString");
          final int _cursorIndexOfRecordingStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "recordingStatus");
          final RunningTestData _result;
          // Emits null while no row with this resultId exists, for example before the first
          // saveTestData for it or after clearAllTables.
          if (_cursor.moveToFirst()) {
            final int _tmpResultId;
            _tmpResultId = _cursor.getInt(_cursorIndexOfResultId);
            final int _tmpCurrentTaskNumber;
            _tmpCurrentTaskNumber = _cursor.getInt(_cursorIndexOfCurrentTaskNumber);
            final int _tmpOverallTasksQuantity;
            _tmpOverallTasksQuantity = _cursor.getInt(_cursorIndexOfOverallTasksQuantity);
            final long _tmpTimeLeftMillis;
            _tmpTimeLeftMillis = _cursor.getLong(_cursorIndexOfTimeLeftMillis);
            final String _tmpTimeLeftString;
            if (_cursor.isNull(_cursorIndexOfTimeLeftString)) {
              _tmpTimeLeftString = null;
            } else {
              _tmpTimeLeftString = _cursor.getString(_cursorIndexOfTimeLeftString);
            }
            final long _tmpPauseTimeLeftMillis;
            _tmpPauseTimeLeftMillis = _cursor.getLong(_cursorIndexOfPauseTimeLeftMillis);
            final String _tmpPauseTimeLeftString;
            if (_cursor.isNull(_cursorIndexOfPauseTimeLeftString)) {
              _tmpPauseTimeLeftString = null;
            } else {
              _tmpPauseTimeLeftString = _cursor.getString(_cursorIndexOfPauseTimeLeftString);
            }
            final RecordingStatus _tmpRecordingStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRecordingStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRecordingStatus);
            }
            _tmpRecordingStatus = __RecordingStatus_stringToEnum(_tmp);
            _result = new RunningTestData(_tmpResultId,_tmpCurrentTaskNumber,_tmpOverallTasksQuantity,_tmpTimeLeftMillis,_tmpTimeLeftString,_tmpPauseTimeLeftMillis,_tmpPauseTimeLeftString,_tmpRecordingStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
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
    // No converter classes are needed, because RecordingStatus is mapped by the two private
    // methods below.
    return Collections.emptyList();
  }

  // A null input gives null, and each of the four constants maps to its own name. Any constant not
  // listed here reaches the default branch and throws.
  private String __RecordingStatus_enumToString(final RecordingStatus _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case Recording: return "Recording";
      case Paused: return "Paused";
      case Stopped: return "Stopped";
      case Unknown: return "Unknown";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // Does the reverse of the method above. Matching is exact and case-sensitive, so stored text
  // such as paused or PAUSED throws IllegalArgumentException.
  private RecordingStatus __RecordingStatus_stringToEnum(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "Recording": return RecordingStatus.Recording;
      case "Paused": return RecordingStatus.Paused;
      case "Stopped": return RecordingStatus.Stopped;
      case "Unknown": return RecordingStatus.Unknown;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }
}
