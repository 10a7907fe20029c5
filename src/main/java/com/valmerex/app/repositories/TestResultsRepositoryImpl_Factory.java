/*
 * Builds TestResultsRepositoryImpl objects for Dagger from five providers: the in-memory
 * RunningTestDataDao, UserEmailDao, app dispatchers, TestResultsDao and a FileManager. The two
 * DAOs from the dao package and the one from the inmemory package come in separately, so one
 * repository sees both stores. get resolves all five providers on each call and passes them to
 * newInstance, which calls the constructor in the same positional order. The repository's
 * dependencies are all supplied through its constructor, with no field injection.
 */
package com.valmerex.app.repositories;

import com.valmerex.app.database.dao.TestResultsDao;
import com.valmerex.app.database.dao.UserEmailDao;
import com.valmerex.app.database.inmemory.RunningTestDataDao;
import com.valmerex.core.io.api.domain.repository.FileManager;
import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestResultsRepositoryImpl_Factory implements Factory<TestResultsRepositoryImpl> {
  private final Provider<RunningTestDataDao> runningTestDataDaoProvider;

  private final Provider<UserEmailDao> userEmailDaoProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<TestResultsDao> testResultsDaoProvider;

  private final Provider<FileManager> fileManagerProvider;

  /**
   * Parameter order matters: the dispatchers sit between the two DAO providers. This order must
   * match create and newInstance for the right provider to reach each constructor slot.
   */
  public TestResultsRepositoryImpl_Factory(Provider<RunningTestDataDao> runningTestDataDaoProvider,
      Provider<UserEmailDao> userEmailDaoProvider, Provider<AppDispatchers> appDispatchersProvider,
      Provider<TestResultsDao> testResultsDaoProvider, Provider<FileManager> fileManagerProvider) {
    this.runningTestDataDaoProvider = runningTestDataDaoProvider;
    this.userEmailDaoProvider = userEmailDaoProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.testResultsDaoProvider = testResultsDaoProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public TestResultsRepositoryImpl get() {
    // Every call resolves all five providers and constructs a separate repository. The factory
    // holds no cached instance, so any singleton behaviour comes from the surrounding graph.
    return newInstance(runningTestDataDaoProvider.get(), userEmailDaoProvider.get(), appDispatchersProvider.get(), testResultsDaoProvider.get(), fileManagerProvider.get());
  }

  public static TestResultsRepositoryImpl_Factory create(
      Provider<RunningTestDataDao> runningTestDataDaoProvider,
      Provider<UserEmailDao> userEmailDaoProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<TestResultsDao> testResultsDaoProvider, Provider<FileManager> fileManagerProvider) {
    return new TestResultsRepositoryImpl_Factory(runningTestDataDaoProvider, userEmailDaoProvider, appDispatchersProvider, testResultsDaoProvider, fileManagerProvider);
  }

  /**
   * Skips the providers and constructs directly. The order is: running-test DAO, user email DAO,
   * dispatchers, test results DAO, file manager.
   */
  public static TestResultsRepositoryImpl newInstance(RunningTestDataDao runningTestDataDao,
      UserEmailDao userEmailDao, AppDispatchers appDispatchers, TestResultsDao testResultsDao,
      FileManager fileManager) {
    return new TestResultsRepositoryImpl(runningTestDataDao, userEmailDao, appDispatchers, testResultsDao, fileManager);
  }
}
