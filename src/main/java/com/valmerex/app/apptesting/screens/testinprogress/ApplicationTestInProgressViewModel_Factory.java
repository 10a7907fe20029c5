/*
 * Builds ApplicationTestInProgressViewModel objects for Dagger. The factory keeps one Provider for
 * each constructor dependency. On each get() it takes a value from every provider and passes them
 * to newInstance, which calls the constructor. create wraps four providers into a new factory, and
 * newInstance serves callers that already hold the four use cases.
 */
package com.valmerex.app.apptesting.screens.testinprogress;

import com.valmerex.app.usecases.LogoutUseCase;
import com.valmerex.app.usecases.TestStatusChangeUseCase;
import com.valmerex.app.usecases.UserTokenUseCase;
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationTestInProgressViewModel_Factory implements Factory<ApplicationTestInProgressViewModel> {
  // The four providers are stored as given. Whether a provider returns a shared use case or a new
  // one depends on how that use case is bound, not on this class.
  private final Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider;

  private final Provider<TestReleaseUseCase> testReleaseUseCaseProvider;

  private final Provider<UserTokenUseCase> userTokenUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  public ApplicationTestInProgressViewModel_Factory(
      Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider,
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.testStatusChangeUseCaseProvider = testStatusChangeUseCaseProvider;
    this.testReleaseUseCaseProvider = testReleaseUseCaseProvider;
    this.userTokenUseCaseProvider = userTokenUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  // Resolves the providers in the constructor's order: status change, release, token, logout.
  // Nothing is cached, so every call builds a new view model.
  @Override
  public ApplicationTestInProgressViewModel get() {
    return newInstance(testStatusChangeUseCaseProvider.get(), testReleaseUseCaseProvider.get(), userTokenUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static ApplicationTestInProgressViewModel_Factory create(
      Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider,
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    return new ApplicationTestInProgressViewModel_Factory(testStatusChangeUseCaseProvider, testReleaseUseCaseProvider, userTokenUseCaseProvider, logoutUseCaseProvider);
  }

  // Arguments go straight to the constructor by position, so this order must match the
  // ApplicationTestInProgressViewModel constructor.
  public static ApplicationTestInProgressViewModel newInstance(
      TestStatusChangeUseCase testStatusChangeUseCase, TestReleaseUseCase testReleaseUseCase,
      UserTokenUseCase userTokenUseCase, LogoutUseCase logoutUseCase) {
    return new ApplicationTestInProgressViewModel(testStatusChangeUseCase, testReleaseUseCase, userTokenUseCase, logoutUseCase);
  }
}
