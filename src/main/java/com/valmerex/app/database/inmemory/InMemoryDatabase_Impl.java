/*
 * Sets up a Room database over SQLite with three tables, userToken, runningTestData and
 * temporaryTestToken, at schema version 2, and hands out one DAO per table type. createOpenHelper
 * builds the open callback that creates, drops, validates and opens the schema. onOpen stores the
 * connection and starts the invalidation tracker, which createInvalidationTracker binds to the
 * same three table names so that Flow observers rerun their queries after writes. clearAllTables
 * empties all three tables in one transaction, then checkpoints and compacts the file. Each DAO
 * getter builds its DAO on first use and then returns that same instance, and every DAO uses this
 * database as its connection.
 */
package com.valmerex.app.database.inmemory;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class InMemoryDatabase_Impl extends InMemoryDatabase {
  // Each of these three cached DAOs stays null until its getter first runs. They are volatile so
  // that the unlocked read in the getter sees a fully built instance that another thread wrote
  // under the lock.
  private volatile TemporaryUserTokenDao _temporaryUserTokenDao;

  private volatile TemporaryTestTokenDao _temporaryTestTokenDao;

  private volatile RunningTestDataDao _runningTestDataDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The version 2 passed here and the two hash strings passed after the delegate let
    // RoomOpenHelper decide, on each open, whether the stored schema matches this code. If it does
    // not, RoomOpenHelper migrates, or drops and recreates the tables through the methods below.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS makes each CREATE harmless on a file that already has the table. Every
        // column is NOT NULL and each table has a one-column primary key, so a second row with the
        // same key only gets in through INSERT OR REPLACE, which overwrites the old row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userToken` (`token` TEXT NOT NULL, `tokenType` TEXT NOT NULL, PRIMARY KEY(`token`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `runningTestData` (`resultId` INTEGER NOT NULL, `currentTaskNumber` INTEGER NOT NULL, `overallTasksQuantity` INTEGER NOT NULL, `timeLeftMillis` INTEGER NOT NULL, `timeLeftString` TEXT NOT NULL, `pauseTimeLeftMillis` INTEGER NOT NULL, `pauseTimeLeftString` TEXT NOT NULL, `recordingStatus` TEXT NOT NULL, PRIMARY KEY(`resultId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `temporaryTestToken` (`token` TEXT NOT NULL, PRIMARY KEY(`token`))");
        // The master table keeps a single row, id 42, that holds the identity hash. INSERT OR
        // REPLACE keeps it at that one row, and later opens compare the stored hash against the
        // one passed to RoomOpenHelper.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b6e7b10b76f003b41818616cbd6ffd3')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // These are the same three tables as in createAllTables. A table added there must also be
        // dropped here, or a destructive recreate leaves the old one behind.
        db.execSQL("DROP TABLE IF EXISTS `userToken`");
        db.execSQL("DROP TABLE IF EXISTS `runningTestData`");
        db.execSQL("DROP TABLE IF EXISTS `temporaryTestToken`");
        // Listeners are told only after the drops finish, so they see the emptied schema.
        // mCallbacks is null when no callbacks were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this after createAllTables, so registered callbacks can already use
        // the new tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The connection is stored and the tracker initialised before the user callbacks run. That
        // way a callback that queries or observes tables finds a working database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Runs before any migration step. This schema declares no FTS tables, so no FTS sync
        // triggers are expected here.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // For each table, the code builds the expected layout and compares it with what SQLite
        // reports. It returns on the first mismatch, with both layouts in the message. The fourth
        // Column argument is the column's position in the primary key: 1 for the key column, 0 for
        // every other column.
        final HashMap<String, TableInfo.Column> _columnsUserToken = new HashMap<String, TableInfo.Column>(2);
        _columnsUserToken.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserToken.put("tokenType", new TableInfo.Column("tokenType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserToken = new TableInfo("userToken", _columnsUserToken, _foreignKeysUserToken, _indicesUserToken);
        final TableInfo _existingUserToken = TableInfo.read(db, "userToken");
        if (!_infoUserToken.equals(_existingUserToken)) {
          return new RoomOpenHelper.ValidationResult(false, "userToken(com.valmerex.app.database.model.UserToken).\n"
                  + " Expected:\n" + _infoUserToken + "\n"
                  + " Found:\n" + _existingUserToken);
        }
        final HashMap<String, TableInfo.Column> _columnsRunningTestData = new HashMap<String, TableInfo.Column>(8);
        _columnsRunningTestData.put("resultId", new TableInfo.Column("resultId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningTestData.put("currentTaskNumber", new TableInfo.Column("currentTaskNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningTestData.put("overallTasksQuantity", new TableInfo.Column("overallTasksQuantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningTestData.put("timeLeftMillis", new TableInfo.Column("timeLeftMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningTestData.put("timeLeftString", new TableInfo.Column("timeLeftString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningTestData.put("pauseTimeLeftMillis", new TableInfo.Column("pauseTimeLeftMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningTestData.put("pauseTimeLeftString", new TableInfo.Column("pauseTimeLeftString", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningTestData.put("recordingStatus", new TableInfo.Column("recordingStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningTestData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningTestData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningTestData = new TableInfo("runningTestData", _columnsRunningTestData, _foreignKeysRunningTestData, _indicesRunningTestData);
        final TableInfo _existingRunningTestData = TableInfo.read(db, "runningTestData");
        if (!_infoRunningTestData.equals(_existingRunningTestData)) {
          return new RoomOpenHelper.ValidationResult(false, "runningTestData(com.valmerex.app.database.model.RunningTestData).\n"
                  + " Expected:\n" + _infoRunningTestData + "\n"
                  + " Found:\n" + _existingRunningTestData);
        }
        final HashMap<String, TableInfo.Column> _columnsTemporaryTestToken = new HashMap<String, TableInfo.Column>(1);
        _columnsTemporaryTestToken.put("token", new TableInfo.Column("token", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTemporaryTestToken = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTemporaryTestToken = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTemporaryTestToken = new TableInfo("temporaryTestToken", _columnsTemporaryTestToken, _foreignKeysTemporaryTestToken, _indicesTemporaryTestToken);
        final TableInfo _existingTemporaryTestToken = TableInfo.read(db, "temporaryTestToken");
        if (!_infoTemporaryTestToken.equals(_existingTemporaryTestToken)) {
          return new RoomOpenHelper.ValidationResult(false, "temporaryTestToken(com.valmerex.app.database.model.TemporaryTestToken).\n"
                  + " Expected:\n" + _infoTemporaryTestToken + "\n"
                  + " Found:\n" + _existingTemporaryTestToken);
        }
        // This line is reached only when all three tables match their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "0b6e7b10b76f003b41818616cbd6ffd3", "3a608496f7e96816599934a17aeb582e");
    // The file name comes from config.name. A null name gives SQLite an in-memory database, and
    // the factory in config chooses the actual helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty and only the three
    // listed tables are tracked for changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "userToken","runningTestData","temporaryTestToken");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the database was built to allow main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so if any one of them fails, endTransaction rolls
      // back the others.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `userToken`");
      _db.execSQL("DELETE FROM `runningTestData`");
      _db.execSQL("DELETE FROM `temporaryTestToken`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint and then VACUUM reclaim file space.
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses VACUUM
      // inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map pairs each DAO interface with the converter classes its implementation reports.
    // RunningTestDataDao_Impl reports an empty list.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TemporaryUserTokenDao.class, TemporaryUserTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TemporaryTestTokenDao.class, TemporaryTestTokenDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RunningTestDataDao.class, RunningTestDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, and getAutoMigrations below also returns an empty
    // list, so schema changes rely on manual migrations or a destructive recreate.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public TemporaryUserTokenDao temporaryUserTokenDao() {
    // Uses double-checked locking. The unlocked read returns an existing DAO cheaply, and the
    // second null check under the lock stops two threads that both saw null from each building an
    // instance. The two getters below follow the same pattern.
    if (_temporaryUserTokenDao != null) {
      return _temporaryUserTokenDao;
    } else {
      synchronized(this) {
        if(_temporaryUserTokenDao == null) {
          _temporaryUserTokenDao = new TemporaryUserTokenDao_Impl(this);
        }
        return _temporaryUserTokenDao;
      }
    }
  }

  @Override
  public TemporaryTestTokenDao temporaryTestTokenDao() {
    if (_temporaryTestTokenDao != null) {
      return _temporaryTestTokenDao;
    } else {
      synchronized(this) {
        if(_temporaryTestTokenDao == null) {
          _temporaryTestTokenDao = new TemporaryTestTokenDao_Impl(this);
        }
        return _temporaryTestTokenDao;
      }
    }
  }

  @Override
  public RunningTestDataDao runningTestDataDao() {
    if (_runningTestDataDao != null) {
      return _runningTestDataDao;
    } else {
      synchronized(this) {
        if(_runningTestDataDao == null) {
          _runningTestDataDao = new RunningTestDataDao_Impl(this);
        }
        return _runningTestDataDao;
      }
    }
  }
}
