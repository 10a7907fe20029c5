/*
 * Room database for four tables: testResults, userToken, userEmail and userId. createOpenHelper
 * builds a RoomOpenHelper whose delegate creates, drops and validates those tables and passes
 * lifecycle events to registered callbacks. The invalidation tracker watches the same four tables,
 * and clearAllTables empties them in one transaction. Each DAO accessor lazily builds one DAO
 * bound to this database. Adding or changing a table means updating the create, drop, validate,
 * tracker and clear code together.
 */
package com.valmerex.app.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.valmerex.app.database.dao.TestResultsDao;
import com.valmerex.app.database.dao.TestResultsDao_Impl;
import com.valmerex.app.database.dao.UserEmailDao;
import com.valmerex.app.database.dao.UserEmailDao_Impl;
import com.valmerex.app.database.dao.UserIdDao;
import com.valmerex.app.database.dao.UserIdDao_Impl;
import com.valmerex.app.database.dao.UserTokenDao;
import com.valmerex.app.database.dao.UserTokenDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ValmerexDatabase_Impl extends ValmerexDatabase {
  // Volatile so that the unlocked first read in each accessor sees a fully built DAO written by
  // another thread.
  private volatile UserTokenDao _userTokenDao;

  private volatile UserEmailDao _userEmailDao;

  private volatile UserIdDao _userIdDao;

  private volatile TestResultsDao _testResultsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 3 is the schema version Room compares with the file's version to decide whether migrations
    // run. The two strings after the delegate are the current and legacy identity hashes that
    // RoomOpenHelper checks against room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // testId is the primary key, so there is one row per test. videoFolderPath and userEmail
        // are the only nullable columns here, and IF NOT EXISTS makes a rerun harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `testResults` (`testId` INTEGER NOT NULL, `testData` TEXT NOT NULL, `tasksResults` TEXT NOT NULL, `questionsResults` TEXT NOT NULL, `susQuestionsResults` TEXT NOT NULL, `appData` TEXT NOT NULL, `videoFolderPath` TEXT, `isVideoFileUploaded` INTEGER NOT NULL, `isTestResultUploaded` INTEGER NOT NULL, `userEmail` TEXT, PRIMARY KEY(`testId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userToken` (`token` TEXT NOT NULL, `tokenType` TEXT NOT NULL, PRIMARY KEY(`token`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userEmail` (`userEmail` TEXT NOT NULL, PRIMARY KEY(`userEmail`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `userId` (`userId` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        // The master-table row stores the identity hash. On each open RoomOpenHelper compares it
        // with the hash above to catch a schema change made without a version bump.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e340046dfd484d306615b800587ac0d8')");
      }

      // Used when Room falls back to a destructive migration. It drops all four tables, losing
      // their data, and then notifies each registered callback.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `testResults`");
        _db.execSQL("DROP TABLE IF EXISTS `userToken`");
        _db.execSQL("DROP TABLE IF EXISTS `userEmail`");
        _db.execSQL("DROP TABLE IF EXISTS `userId`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Stores the opened database and starts the invalidation tracker before any user callback
      // runs. This way callbacks that query or observe tables find both ready.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search sync triggers before migrations alter tables. No FTS tables are
      // declared here, as the empty shadow map in createInvalidationTracker shows.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Checks the tables in order and returns at the first mismatch with a message holding the
      // expected and found TableInfo. Room treats a false result as a failed migration. Each
      // Column gives the name, SQL type, not-null flag and primary-key position (1 for the key, 0
      // otherwise).
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsTestResults = new HashMap<String, TableInfo.Column>(10);
        _columnsTestResults.put("testId", new TableInfo.Column("testId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("testData", new TableInfo.Column("testData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("tasksResults", new TableInfo.Column("tasksResults", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("questionsResults", new TableInfo.Column("questionsResults", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("susQuestionsResults", new TableInfo.Column("susQuestionsResults", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("appData", new TableInfo.Column("appData", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("videoFolderPath", new TableInfo.Column("videoFolderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("isVideoFileUploaded", new TableInfo.Column("isVideoFileUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("isTestResultUploaded", new TableInfo.Column("isTestResultUploaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTestResults.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTestResults = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTestResults = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTestResults = new TableInfo("testResults", _columnsTestResults, _foreignKeysTestResults, _indicesTestResults);
        // Reads the live schema from the file. A changed column type, nullability or key position
        // makes the equality check fail.
        final TableInfo _existingTestResults = TableInfo.read(_db, "testResults");
        if (!_infoTestResults.equals(_existingTestResults)) {
          return new RoomOpenHelper.ValidationResult(false, "testResults(com.valmerex.app.model.TestResultData).\n"
                  + " Expected:\n" + _infoTestResults + "\n"
                  + " Found:\n" + _existingTestResults);
        }
        final HashMap<String, TableInfo.Column> _columnsUserToken = new HashMap<String, TableInfo.Column>(2);
        _columnsUserToken.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserToken.put("tokenType", new TableInfo.Column("tokenType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserToken = new TableInfo("userToken", _columnsUserToken, _foreignKeysUserToken, _indicesUserToken);
        final TableInfo _existingUserToken = TableInfo.read(_db, "userToken");
        if (!_infoUserToken.equals(_existingUserToken)) {
          return new RoomOpenHelper.ValidationResult(false, "userToken(com.valmerex.app.database.model.UserToken).\n"
                  + " Expected:\n" + _infoUserToken + "\n"
                  + " Found:\n" + _existingUserToken);
        }
        final HashMap<String, TableInfo.Column> _columnsUserEmail = new HashMap<String, TableInfo.Column>(1);
        _columnsUserEmail.put("userEmail", new TableInfo.Column("userEmail", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserEmail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserEmail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserEmail = new TableInfo("userEmail", _columnsUserEmail, _foreignKeysUserEmail, _indicesUserEmail);
        final TableInfo _existingUserEmail = TableInfo.read(_db, "userEmail");
        if (!_infoUserEmail.equals(_existingUserEmail)) {
          return new RoomOpenHelper.ValidationResult(false, "userEmail(com.valmerex.app.database.model.UserEmail).\n"
                  + " Expected:\n" + _infoUserEmail + "\n"
                  + " Found:\n" + _existingUserEmail);
        }
        final HashMap<String, TableInfo.Column> _columnsUserId = new HashMap<String, TableInfo.Column>(1);
        _columnsUserId.put("userId", new TableInfo.Column("userId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserId = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserId = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserId = new TableInfo("userId", _columnsUserId, _foreignKeysUserId, _indicesUserId);
        final TableInfo _existingUserId = TableInfo.read(_db, "userId");
        if (!_infoUserId.equals(_existingUserId)) {
          return new RoomOpenHelper.ValidationResult(false, "userId(com.valmerex.app.database.model.UserId).\n"
                  + " Expected:\n" + _infoUserId + "\n"
                  + " Found:\n" + _existingUserId);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e340046dfd484d306615b800587ac0d8", "537fb4ffe857b3d42953a37a45c6188f");
    // Uses the database name from the configuration, and the factory from the configuration
    // creates the actual helper. The SQLite implementation is therefore chosen by the builder, not
    // here.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The shadow-table and view maps are empty because there are no FTS tables or views. The listed
  // names are the tables observers can watch, and they must match the created tables.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "testResults","userToken","userEmail","userId");
  }

  // assertNotMainThread throws on the main thread. The four DELETEs share one transaction, so
  // either all tables are cleared or none is.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `testResults`");
      _db.execSQL("DELETE FROM `userToken`");
      _db.execSQL("DELETE FROM `userEmail`");
      _db.execSQL("DELETE FROM `userId`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction even if a DELETE threw, then runs a full WAL checkpoint. VACUUM runs
      // only when no outer transaction is still open, because SQLite rejects VACUUM inside a
      // transaction.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converters its implementation needs, so Room can check
  // them against the converters given to the builder.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserTokenDao.class, UserTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserEmailDao.class, UserEmailDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserIdDao.class, UserIdDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TestResultsDao.class, TestResultsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migrations are declared, so this set and the list below are both empty.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Double-checked lazy creation. The unlocked read serves the usual case, and the second null
  // check under the lock makes concurrent first calls share one UserTokenDao_Impl.
  @Override
  public UserTokenDao userTokenDao() {
    if (_userTokenDao != null) {
      return _userTokenDao;
    } else {
      synchronized(this) {
        if(_userTokenDao == null) {
          _userTokenDao = new UserTokenDao_Impl(this);
        }
        return _userTokenDao;
      }
    }
  }

  // Same lazy single-instance pattern as userTokenDao, here for UserEmailDao_Impl.
  @Override
  public UserEmailDao userEmailDao() {
    if (_userEmailDao != null) {
      return _userEmailDao;
    } else {
      synchronized(this) {
        if(_userEmailDao == null) {
          _userEmailDao = new UserEmailDao_Impl(this);
        }
        return _userEmailDao;
      }
    }
  }

  // Same lazy single-instance pattern, here for UserIdDao_Impl.
  @Override
  public UserIdDao userIdDao() {
    if (_userIdDao != null) {
      return _userIdDao;
    } else {
      synchronized(this) {
        if(_userIdDao == null) {
          _userIdDao = new UserIdDao_Impl(this);
        }
        return _userIdDao;
      }
    }
  }

  // Same lazy single-instance pattern, here for TestResultsDao_Impl.
  @Override
  public TestResultsDao testResultsDao() {
    if (_testResultsDao != null) {
      return _testResultsDao;
    } else {
      synchronized(this) {
        if(_testResultsDao == null) {
          _testResultsDao = new TestResultsDao_Impl(this);
        }
        return _testResultsDao;
      }
    }
  }
}
