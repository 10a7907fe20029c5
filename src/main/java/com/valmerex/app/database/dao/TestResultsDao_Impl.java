/*
 * Stores and reads TestResultData rows in the testResults table of a Room database, with each DAO
 * method exposed as a suspending call through CoroutinesRoom.execute. Writes run in a database
 * transaction that commits only if the statement finishes without throwing. Reads bind their
 * arguments on the calling thread, then run a cancellable query that turns the first cursor row
 * into a TestResultData, or returns null when no row matches. The test data and the three result
 * lists are stored as text through two type converters; these are fetched lazily from the database
 * and cached in fields that every bind and read path shares. A UserEmail is flattened into one
 * nullable text column.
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.valmerex.app.database.model.UserEmail;
import com.valmerex.app.model.TestResultData;
import com.valmerex.app.testtasks.TestData;
import com.valmerex.app.testtasks.TestTaskResult;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Each method pairs a prepared adapter or shared statement with the transaction and cancellation
 * handling it needs, so one instance can serve concurrent callers on the one RoomDatabase it was
 * built with.
 */
public final class TestResultsDao_Impl implements TestResultsDao {
  /**
   * The database every adapter, shared statement and query in this class is bound to; transactions
   * are opened and closed on it, and the two converters are looked up from it.
   */
  private final RoomDatabase db;

  /**
   * Writes a whole entity with the ten-column INSERT below; it is used only by saveTestResults.
   */
  private final EntityInsertionAdapter<TestResultData> __insertionAdapterOfTestResultData;

  /**
   * Deletes by the entity's testId alone; every other field of the entity passed in is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<TestResultData> __deletionAdapterOfTestResultData;

  /**
   * Rewrites all ten columns of the row whose testId matches the entity; it is used only by
   * updateTestResult.
   */
  private final EntityDeletionOrUpdateAdapter<TestResultData> __updateAdapterOfTestResultData;

  /**
   * Deletes a single row by a raw id, for callers that have no entity; acquire and release around
   * each use let the compiled statement be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTestResult;

  /**
   * Clears the whole table, and follows the same acquire and release pattern as the single-row
   * delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTestResults;

  /**
   * Null until the first conversion needs it, and then filled once by the synchronized getter near
   * the end of the class.
   */
  private TestData.RoomConverter __testData_RoomConverter;

  /**
   * Shared by the tasks, questions and SUS-questions columns; like the field above, it is filled
   * on first use.
   */
  private TestTaskResult.RoomConverter __testTaskResult_RoomConverter;

  /**
   * Only builds the adapters and statements; none of them touches the database until a DAO method
   * runs.
   */
  public TestResultsDao_Impl(@NonNull final RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfTestResultData = new EntityInsertionAdapter<TestResultData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE means saving a result whose testId already exists overwrites that row instead
        // of failing, so saving id 5 twice leaves one row holding the second call's values. The
        // order of this column list must match bind indexes 1 to 10 below.
        return "INSERT OR REPLACE INTO `testResults` (`testId`,`testData`,`tasksResults`,`questionsResults`,`susQuestionsResults`,`appData`,`videoFolderPath`,`isVideoFileUploaded`,`isTestResultUploaded`,`userEmail`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TestResultData entity) {
        statement.bindLong(1, entity.getTestId());
        // A converter may return null, so NULL is bound explicitly rather than passing null to
        // bindString.
        final String _tmp = __testData_RoomConverter().convertTestDataToString(entity.getTestData());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // One converter serializes all three lists; each list goes to its own column, at indexes
        // 3, 4 and 5.
        final String _tmp_1 = __testTaskResult_RoomConverter().convertTestTaskResultsListToString(entity.getTasksResults());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __testTaskResult_RoomConverter().convertTestTaskResultsListToString(entity.getQuestionsResults());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __testTaskResult_RoomConverter().convertTestTaskResultsListToString(entity.getSusQuestionsResults());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        // appData and videoFolderPath are plain strings stored as they are, with null kept as SQL
        // NULL.
        if (entity.getAppData() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppData());
        }
        if (entity.getVideoFolderPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVideoFolderPath());
        }
        // Booleans are stored as 1 or 0; the read paths treat any nonzero value as true.
        final int _tmp_4 = entity.isVideoFileUploaded() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        final int _tmp_5 = entity.isTestResultUploaded() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        // Both a missing UserEmail and a UserEmail holding a null string bind NULL, so after a
        // round trip the two cases read back the same way, as a null UserEmail.
        final UserEmail _tmpUserEmail = entity.getUserEmail();
        if (_tmpUserEmail != null) {
          if (_tmpUserEmail.getUserEmail() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpUserEmail.getUserEmail());
          }
        } else {
          statement.bindNull(10);
        }
      }
    };
    this.__deletionAdapterOfTestResultData = new EntityDeletionOrUpdateAdapter<TestResultData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on testId only, so the affected-row count is 0 when no row has that id.
        return "DELETE FROM `testResults` WHERE `testId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TestResultData entity) {
        statement.bindLong(1, entity.getTestId());
      }
    };
    this.__updateAdapterOfTestResultData = new EntityDeletionOrUpdateAdapter<TestResultData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All ten columns are set, and the eleventh parameter picks the row. OR ABORT makes a
        // constraint conflict throw instead of replacing another row, and that throw rolls back
        // the caller's transaction.
        return "UPDATE OR ABORT `testResults` SET `testId` = ?,`testData` = ?,`tasksResults` = ?,`questionsResults` = ?,`susQuestionsResults` = ?,`appData` = ?,`videoFolderPath` = ?,`isVideoFileUploaded` = ?,`isTestResultUploaded` = ?,`userEmail` = ? WHERE `testId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TestResultData entity) {
        // Index 1 to 10 follow the SET list in the same order as the INSERT bind above; keep the
        // two bind methods in step when a column changes.
        statement.bindLong(1, entity.getTestId());
        final String _tmp = __testData_RoomConverter().convertTestDataToString(entity.getTestData());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = __testTaskResult_RoomConverter().convertTestTaskResultsListToString(entity.getTasksResults());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = __testTaskResult_RoomConverter().convertTestTaskResultsListToString(entity.getQuestionsResults());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = __testTaskResult_RoomConverter().convertTestTaskResultsListToString(entity.getSusQuestionsResults());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        if (entity.getAppData() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppData());
        }
        if (entity.getVideoFolderPath() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getVideoFolderPath());
        }
        final int _tmp_4 = entity.isVideoFileUploaded() ? 1 : 0;
        statement.bindLong(8, _tmp_4);
        final int _tmp_5 = entity.isTestResultUploaded() ? 1 : 0;
        statement.bindLong(9, _tmp_5);
        final UserEmail _tmpUserEmail = entity.getUserEmail();
        if (_tmpUserEmail != null) {
          if (_tmpUserEmail.getUserEmail() == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmpUserEmail.getUserEmail());
          }
        } else {
          statement.bindNull(10);
        }
        // The WHERE key gets the same testId as the SET clause, so an update can never move a row
        // to a different id.
        statement.bindLong(11, entity.getTestId());
      }
    };
    this.__preparedStmtOfDeleteTestResult = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same effect as the deletion adapter, but keyed by a bare id, so the caller needs no
        // entity.
        final String _query = "DELETE FROM testResults WHERE testId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllTestResults = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause: every row is removed, and executeUpdateDelete reports how many were
        // removed.
        final String _query = "DELETE FROM testResults";
        return _query;
      }
    };
  }

  /**
   * Suspends until the insert commits; the true flag asks Room to run the work in a transaction on
   * its write executor.
   */
  @Override
  public Object saveTestResults(final TestResultData testResultData,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the insert back before the exception reaches the coroutine.
        db.beginTransaction();
        try {
          // Replaces any existing row with the same testId because of the OR REPLACE in the
          // INSERT.
          __insertionAdapterOfTestResultData.insert(testResultData);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the number of rows removed for the entity's testId; 0 means no row had that id.
   */
  @Override
  public Object deleteTestResult(final TestResultData testResultData,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the affected-row count for this one entity, which starts the running
          // total at 0 and becomes the result.
          _total += __deletionAdapterOfTestResultData.handle(testResultData);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the number of rows rewritten; 0 means no row had the entity's testId, so
   * nothing was inserted either.
   */
  @Override
  public Object updateTestResult(final TestResultData testResultData,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          _total += __updateAdapterOfTestResultData.handle(testResultData);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteTestResult(final int testId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is acquired before the transaction begins and released in the outer
        // finally, so it is returned even when execution or commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTestResult.acquire();
        int _argIndex = 1;
        // The id is bound before the transaction starts; binding needs no open transaction.
        _stmt.bindLong(_argIndex, testId);
        try {
          db.beginTransaction();
          try {
            // executeUpdateDelete returns the count of deleted rows, which becomes the coroutine's
            // result after the commit.
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTestResult.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAllTestResults(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Uses the same acquire and release pattern as the id delete above, but nothing needs
        // binding.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTestResults.acquire();
        try {
          db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
            return _result;
          } finally {
            db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllTestResults.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up one result by testId and completes with null when no row has it. The false flag means
   * the read does not run inside a transaction.
   */
  @Override
  public Object getTestResult(final int resultId,
      final Continuation<? super TestResultData> $completion) {
    final String _sql = "SELECT * FROM testResults WHERE testId = ? LIMIT 1";
    // A pooled query object with one argument slot; it is released in the finally block below
    // after the cursor is closed, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, resultId);
    // The signal lets a cancelled coroutine cancel the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TestResultData>() {
      @Override
      @Nullable
      public TestResultData call() throws Exception {
        // The cursor must be closed on every path, which the finally block at the end of this call
        // does.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Looking columns up by name keeps the mapping correct whatever order SELECT * returns
          // them in; a missing column throws instead of reading the wrong field.
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final int _cursorIndexOfTestData = CursorUtil.getColumnIndexOrThrow(_cursor, "testData");
          final int _cursorIndexOfTasksResults = CursorUtil.getColumnIndexOrThrow(_cursor, "tasksResults");
          final int _cursorIndexOfQuestionsResults = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsResults");
          final int _cursorIndexOfSusQuestionsResults = CursorUtil.getColumnIndexOrThrow(_cursor, "susQuestionsResults");
          final int _cursorIndexOfAppData = CursorUtil.getColumnIndexOrThrow(_cursor, "appData");
          final int _cursorIndexOfVideoFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFolderPath");
          final int _cursorIndexOfIsVideoFileUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoFileUploaded");
          final int _cursorIndexOfIsTestResultUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestResultUploaded");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final TestResultData _result;
          // LIMIT 1 allows at most one row; moveToFirst is false when nothing matched, and that
          // case yields a null result.
          if (_cursor.moveToFirst()) {
            final int _tmpTestId;
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            final TestData _tmpTestData;
            final String _tmp;
            // A NULL column reaches the converter as null, and the converter decides what that
            // becomes.
            if (_cursor.isNull(_cursorIndexOfTestData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTestData);
            }
            _tmpTestData = __testData_RoomConverter().convertToTestData(_tmp);
            final List<TestTaskResult> _tmpTasksResults;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTasksResults)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTasksResults);
            }
            // Each list column is converted on its own, so a NULL in one column does not affect
            // the other two.
            _tmpTasksResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_1);
            final List<TestTaskResult> _tmpQuestionsResults;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQuestionsResults)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQuestionsResults);
            }
            _tmpQuestionsResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_2);
            final List<TestTaskResult> _tmpSusQuestionsResults;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSusQuestionsResults)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSusQuestionsResults);
            }
            _tmpSusQuestionsResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_3);
            final String _tmpAppData;
            if (_cursor.isNull(_cursorIndexOfAppData)) {
              _tmpAppData = null;
            } else {
              _tmpAppData = _cursor.getString(_cursorIndexOfAppData);
            }
            final String _tmpVideoFolderPath;
            if (_cursor.isNull(_cursorIndexOfVideoFolderPath)) {
              _tmpVideoFolderPath = null;
            } else {
              _tmpVideoFolderPath = _cursor.getString(_cursorIndexOfVideoFolderPath);
            }
            final boolean _tmpIsVideoFileUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoFileUploaded);
            // Reverses the 1 or 0 encoding used on write: 1 gives true and 0 gives false.
            _tmpIsVideoFileUploaded = _tmp_4 != 0;
            final boolean _tmpIsTestResultUploaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTestResultUploaded);
            _tmpIsTestResultUploaded = _tmp_5 != 0;
            final UserEmail _tmpUserEmail;
            // A NULL userEmail column gives a null UserEmail; any stored string, including an
            // empty one, is wrapped in a new UserEmail.
            if (!(_cursor.isNull(_cursorIndexOfUserEmail) && _cursor.isNull(_cursorIndexOfUserEmail))) {
              final String _tmpUserEmail_1;
              if (_cursor.isNull(_cursorIndexOfUserEmail)) {
                _tmpUserEmail_1 = null;
              } else {
                _tmpUserEmail_1 = _cursor.getString(_cursorIndexOfUserEmail);
              }
              _tmpUserEmail = new UserEmail(_tmpUserEmail_1);
            } else {
              _tmpUserEmail = null;
            }
            // Argument order must match the TestResultData constructor; the fields are passed in
            // column order, from testId to userEmail.
            _result = new TestResultData(_tmpTestId,_tmpTestData,_tmpTasksResults,_tmpQuestionsResults,_tmpSusQuestionsResults,_tmpAppData,_tmpVideoFolderPath,_tmpIsVideoFileUploaded,_tmpIsTestResultUploaded,_tmpUserEmail);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the query object goes back to the pool, so the pooled
          // object is not reused while its cursor is still open.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Completes with the row that has the highest testId among those with this email, or null if
   * there is none.
   */
  @Override
  public Object getLatestTestResultForUser(final String userEmail,
      final Continuation<? super TestResultData> $completion) {
    // With rows for one email at testIds 3, 7 and 5, the DESC order with LIMIT 1 returns the row
    // with id 7. A null email binds NULL, and in SQL userEmail = NULL matches no row, so the
    // result is null.
    final String _sql = "SELECT * FROM testResults WHERE userEmail = ? ORDER BY testId DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null email is bound as SQL NULL so that no string bind receives null.
    if (userEmail == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userEmail);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TestResultData>() {
      @Override
      @Nullable
      public TestResultData call() throws Exception {
        // From here on, the row mapping is the same as in getTestResult: name-based column
        // indexes, converter calls, the 1 or 0 flags and the null-UserEmail rule.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final int _cursorIndexOfTestData = CursorUtil.getColumnIndexOrThrow(_cursor, "testData");
          final int _cursorIndexOfTasksResults = CursorUtil.getColumnIndexOrThrow(_cursor, "tasksResults");
          final int _cursorIndexOfQuestionsResults = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsResults");
          final int _cursorIndexOfSusQuestionsResults = CursorUtil.getColumnIndexOrThrow(_cursor, "susQuestionsResults");
          final int _cursorIndexOfAppData = CursorUtil.getColumnIndexOrThrow(_cursor, "appData");
          final int _cursorIndexOfVideoFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFolderPath");
          final int _cursorIndexOfIsVideoFileUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoFileUploaded");
          final int _cursorIndexOfIsTestResultUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestResultUploaded");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final TestResultData _result;
          // No row for this email makes moveToFirst false, so the result is null.
          if (_cursor.moveToFirst()) {
            final int _tmpTestId;
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            final TestData _tmpTestData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTestData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTestData);
            }
            _tmpTestData = __testData_RoomConverter().convertToTestData(_tmp);
            final List<TestTaskResult> _tmpTasksResults;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTasksResults)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTasksResults);
            }
            _tmpTasksResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_1);
            final List<TestTaskResult> _tmpQuestionsResults;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQuestionsResults)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQuestionsResults);
            }
            _tmpQuestionsResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_2);
            final List<TestTaskResult> _tmpSusQuestionsResults;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSusQuestionsResults)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSusQuestionsResults);
            }
            _tmpSusQuestionsResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_3);
            final String _tmpAppData;
            if (_cursor.isNull(_cursorIndexOfAppData)) {
              _tmpAppData = null;
            } else {
              _tmpAppData = _cursor.getString(_cursorIndexOfAppData);
            }
            final String _tmpVideoFolderPath;
            if (_cursor.isNull(_cursorIndexOfVideoFolderPath)) {
              _tmpVideoFolderPath = null;
            } else {
              _tmpVideoFolderPath = _cursor.getString(_cursorIndexOfVideoFolderPath);
            }
            final boolean _tmpIsVideoFileUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoFileUploaded);
            _tmpIsVideoFileUploaded = _tmp_4 != 0;
            final boolean _tmpIsTestResultUploaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTestResultUploaded);
            _tmpIsTestResultUploaded = _tmp_5 != 0;
            final UserEmail _tmpUserEmail;
            // The same rule as on reads by id: a NULL column gives a null UserEmail, and a stored
            // string gives a UserEmail wrapping it.
            if (!(_cursor.isNull(_cursorIndexOfUserEmail) && _cursor.isNull(_cursorIndexOfUserEmail))) {
              final String _tmpUserEmail_1;
              if (_cursor.isNull(_cursorIndexOfUserEmail)) {
                _tmpUserEmail_1 = null;
              } else {
                _tmpUserEmail_1 = _cursor.getString(_cursorIndexOfUserEmail);
              }
              _tmpUserEmail = new UserEmail(_tmpUserEmail_1);
            } else {
              _tmpUserEmail = null;
            }
            _result = new TestResultData(_tmpTestId,_tmpTestData,_tmpTasksResults,_tmpQuestionsResults,_tmpSusQuestionsResults,_tmpAppData,_tmpVideoFolderPath,_tmpIsVideoFileUploaded,_tmpIsTestResultUploaded,_tmpUserEmail);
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

  /**
   * Completes with the row that has the highest testId across all users, or null when the table is
   * empty.
   */
  @Override
  public Object getLatestTestResult(final Continuation<? super TestResultData> $completion) {
    final String _sql = "SELECT * FROM testResults ORDER BY testId DESC LIMIT 1";
    // The zero means the query has no argument slots, so nothing is bound before it runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<TestResultData>() {
      @Override
      @Nullable
      public TestResultData call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfTestId = CursorUtil.getColumnIndexOrThrow(_cursor, "testId");
          final int _cursorIndexOfTestData = CursorUtil.getColumnIndexOrThrow(_cursor, "testData");
          final int _cursorIndexOfTasksResults = CursorUtil.getColumnIndexOrThrow(_cursor, "tasksResults");
          final int _cursorIndexOfQuestionsResults = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsResults");
          final int _cursorIndexOfSusQuestionsResults = CursorUtil.getColumnIndexOrThrow(_cursor, "susQuestionsResults");
          final int _cursorIndexOfAppData = CursorUtil.getColumnIndexOrThrow(_cursor, "appData");
          final int _cursorIndexOfVideoFolderPath = CursorUtil.getColumnIndexOrThrow(_cursor, "videoFolderPath");
          final int _cursorIndexOfIsVideoFileUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isVideoFileUploaded");
          final int _cursorIndexOfIsTestResultUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "isTestResultUploaded");
          final int _cursorIndexOfUserEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "userEmail");
          final TestResultData _result;
          // On an empty table moveToFirst is false and the coroutine completes with null.
          if (_cursor.moveToFirst()) {
            final int _tmpTestId;
            _tmpTestId = _cursor.getInt(_cursorIndexOfTestId);
            final TestData _tmpTestData;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTestData)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTestData);
            }
            _tmpTestData = __testData_RoomConverter().convertToTestData(_tmp);
            final List<TestTaskResult> _tmpTasksResults;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTasksResults)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfTasksResults);
            }
            _tmpTasksResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_1);
            final List<TestTaskResult> _tmpQuestionsResults;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfQuestionsResults)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfQuestionsResults);
            }
            _tmpQuestionsResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_2);
            final List<TestTaskResult> _tmpSusQuestionsResults;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfSusQuestionsResults)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfSusQuestionsResults);
            }
            _tmpSusQuestionsResults = __testTaskResult_RoomConverter().convertToTestTaskResultsList(_tmp_3);
            final String _tmpAppData;
            if (_cursor.isNull(_cursorIndexOfAppData)) {
              _tmpAppData = null;
            } else {
              _tmpAppData = _cursor.getString(_cursorIndexOfAppData);
            }
            final String _tmpVideoFolderPath;
            if (_cursor.isNull(_cursorIndexOfVideoFolderPath)) {
              _tmpVideoFolderPath = null;
            } else {
              _tmpVideoFolderPath = _cursor.getString(_cursorIndexOfVideoFolderPath);
            }
            final boolean _tmpIsVideoFileUploaded;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsVideoFileUploaded);
            _tmpIsVideoFileUploaded = _tmp_4 != 0;
            final boolean _tmpIsTestResultUploaded;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsTestResultUploaded);
            _tmpIsTestResultUploaded = _tmp_5 != 0;
            final UserEmail _tmpUserEmail;
            if (!(_cursor.isNull(_cursorIndexOfUserEmail) && _cursor.isNull(_cursorIndexOfUserEmail))) {
              final String _tmpUserEmail_1;
              if (_cursor.isNull(_cursorIndexOfUserEmail)) {
                _tmpUserEmail_1 = null;
              } else {
                _tmpUserEmail_1 = _cursor.getString(_cursorIndexOfUserEmail);
              }
              _tmpUserEmail = new UserEmail(_tmpUserEmail_1);
            } else {
              _tmpUserEmail = null;
            }
            // The mapped row is returned only after every column has been read; the cursor is
            // closed in the finally block either way.
            _result = new TestResultData(_tmpTestId,_tmpTestData,_tmpTasksResults,_tmpQuestionsResults,_tmpSusQuestionsResults,_tmpAppData,_tmpVideoFolderPath,_tmpIsVideoFileUploaded,_tmpIsTestResultUploaded,_tmpUserEmail);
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

  /**
   * Lists the two converter classes the database must supply for getTypeConverter to resolve them;
   * the bind and read code here needs both.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.asList(TestData.RoomConverter.class, TestTaskResult.RoomConverter.class);
  }

  /**
   * Synchronized so that concurrent queries on different threads see one cached instance; the
   * lookup runs only while the field is still null.
   */
  private synchronized TestData.RoomConverter __testData_RoomConverter() {
    if (__testData_RoomConverter == null) {
      __testData_RoomConverter = this.db.getTypeConverter(TestData.RoomConverter.class);
    }
    return __testData_RoomConverter;
  }

  /**
   * Like the getter above, but for the converter shared by the three result-list columns.
   */
  private synchronized TestTaskResult.RoomConverter __testTaskResult_RoomConverter() {
    if (__testTaskResult_RoomConverter == null) {
      __testTaskResult_RoomConverter = this.db.getTypeConverter(TestTaskResult.RoomConverter.class);
    }
    return __testTaskResult_RoomConverter;
  }
}
