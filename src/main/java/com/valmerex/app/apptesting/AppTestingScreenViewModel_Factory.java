/*
 * Dagger factory for AppTestingScreenViewModel, wiring nine dependencies: use cases for test
 * status changes, file download, test release, user token, app utilities and logout, plus
 * application info, build config and the file manager. The factory stores one Provider per
 * dependency, and get pulls a value from each. It hands those values to newInstance, which
 * forwards them to the view model constructor in a fixed positional order. No state is shared
 * between calls apart from the stored providers themselves.
 */
package com.valmerex.app.apptesting;

import com.valmerex.app.usecases.AppUtilsUseCase;
import com.valmerex.app.usecases.FileDownloadUseCase;
import com.valmerex.app.usecases.LogoutUseCase;
import com.valmerex.app.usecases.TestStatusChangeUseCase;
import com.valmerex.app.usecases.UserTokenUseCase;
import com.valmerex.core.io.api.domain.repository.FileManager;
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase;
import com.valmerex.utilities.ApplicationInfoProvider;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppTestingScreenViewModel_Factory implements Factory<AppTestingScreenViewModel> {
  /**
   * One Provider field per constructor argument, in the same order as the view model's parameters;
   * each is final and set once.
   */
  private final Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider;

  private final Provider<ApplicationInfoProvider> applicationInfoProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  private final Provider<FileDownloadUseCase> fileDownloadUseCaseProvider;

  private final Provider<TestReleaseUseCase> testReleaseUseCaseProvider;

  private final Provider<UserTokenUseCase> userTokenUseCaseProvider;

  private final Provider<AppUtilsUseCase> appUtilsUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<FileManager> fileManagerProvider;

  public AppTestingScreenViewModel_Factory(
      Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider,
      Provider<ApplicationInfoProvider> applicationInfoProvider,
      Provider<BuildConfigProvider> buildConfigProvider,
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<AppUtilsUseCase> appUtilsUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<FileManager> fileManagerProvider) {
    // No null checks happen here, so a null provider fails only later, when get dereferences it.
    this.testStatusChangeUseCaseProvider = testStatusChangeUseCaseProvider;
    this.applicationInfoProvider = applicationInfoProvider;
    this.buildConfigProvider = buildConfigProvider;
    this.fileDownloadUseCaseProvider = fileDownloadUseCaseProvider;
    this.testReleaseUseCaseProvider = testReleaseUseCaseProvider;
    this.userTokenUseCaseProvider = userTokenUseCaseProvider;
    this.appUtilsUseCaseProvider = appUtilsUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.fileManagerProvider = fileManagerProvider;
  }

  @Override
  public AppTestingScreenViewModel get() {
    // Every call resolves all nine providers in field order and builds a new view model; any
    // provider that throws aborts construction before the constructor runs.
    return newInstance(testStatusChangeUseCaseProvider.get(), applicationInfoProvider.get(), buildConfigProvider.get(), fileDownloadUseCaseProvider.get(), testReleaseUseCaseProvider.get(), userTokenUseCaseProvider.get(), appUtilsUseCaseProvider.get(), logoutUseCaseProvider.get(), fileManagerProvider.get());
  }

  public static AppTestingScreenViewModel_Factory create(
      Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider,
      Provider<ApplicationInfoProvider> applicationInfoProvider,
      Provider<BuildConfigProvider> buildConfigProvider,
      Provider<FileDownloadUseCase> fileDownloadUseCaseProvider,
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<AppUtilsUseCase> appUtilsUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider, Provider<FileManager> fileManagerProvider) {
    // Static entry point that wraps the providers in a new factory; it does nothing beyond calling
    // the constructor.
    return new AppTestingScreenViewModel_Factory(testStatusChangeUseCaseProvider, applicationInfoProvider, buildConfigProvider, fileDownloadUseCaseProvider, testReleaseUseCaseProvider, userTokenUseCaseProvider, appUtilsUseCaseProvider, logoutUseCaseProvider, fileManagerProvider);
  }

  public static AppTestingScreenViewModel newInstance(TestStatusChangeUseCase testStatusChangeUseCase,
      ApplicationInfoProvider applicationInfoProvider, BuildConfigProvider buildConfigProvider,
      FileDownloadUseCase fileDownloadUseCase, TestReleaseUseCase testReleaseUseCase,
      UserTokenUseCase userTokenUseCase, AppUtilsUseCase appUtilsUseCase,
      LogoutUseCase logoutUseCase, FileManager fileManager) {
    // Arguments are passed positionally and must stay in the same order as the
    // AppTestingScreenViewModel constructor's parameters; newInstance can also be called directly
    // with ready values.
    return new AppTestingScreenViewModel(testStatusChangeUseCase, applicationInfoProvider, buildConfigProvider, fileDownloadUseCase, testReleaseUseCase, userTokenUseCase, appUtilsUseCase, logoutUseCase, fileManager);
  }
}
