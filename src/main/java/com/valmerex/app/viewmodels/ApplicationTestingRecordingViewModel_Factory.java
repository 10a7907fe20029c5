/*
 * Builds ApplicationTestingRecordingViewModel for Dagger from ten providers: the Application,
 * several use cases, an AppLifecycleObserver and two TimerUseCase providers. The constructor only
 * stores the providers. Each get() call resolves all ten in declaration order and forwards the
 * results to newInstance, which calls the view model constructor with the same argument order.
 * create() is a static entry point with the same wiring as the constructor.
 */
package com.valmerex.app.viewmodels;

import android.app.Application;

import com.valmerex.app.TimerUseCase;
import com.valmerex.app.usecases.LogoutUseCase;
import com.valmerex.app.usecases.RecordingFilesUseCase;
import com.valmerex.app.usecases.RunningTestDataUseCase;
import com.valmerex.app.usecases.TestStatusChangeUseCase;
import com.valmerex.app.usecases.UserTokenUseCase;
import com.valmerex.app.utils.AppLifecycleObserver;
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationTestingRecordingViewModel_Factory implements Factory<ApplicationTestingRecordingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider;

  private final Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider;

  private final Provider<TestReleaseUseCase> testReleaseUseCaseProvider;

  private final Provider<UserTokenUseCase> userTokenUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<RunningTestDataUseCase> runningTestDataUseCaseProvider;

  /**
   * This is one of two providers of the same type. The running timer is kept apart from the pause
   * timer only by position, so the compiler cannot catch a swap.
   */
  private final Provider<TimerUseCase> testRunningTimerProvider;

  /**
   * This must stay the tenth argument in the constructor, create(), get() and newInstance. Moving
   * it before testRunningTimerProvider would still compile but would hand the view model its
   * timers the wrong way round.
   */
  private final Provider<TimerUseCase> testPauseTimerProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until get() runs.
   */
  public ApplicationTestingRecordingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider,
      Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider,
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<RunningTestDataUseCase> runningTestDataUseCaseProvider,
      Provider<TimerUseCase> testRunningTimerProvider,
      Provider<TimerUseCase> testPauseTimerProvider) {
    this.applicationProvider = applicationProvider;
    this.recordingFilesUseCaseProvider = recordingFilesUseCaseProvider;
    this.testStatusChangeUseCaseProvider = testStatusChangeUseCaseProvider;
    this.testReleaseUseCaseProvider = testReleaseUseCaseProvider;
    this.userTokenUseCaseProvider = userTokenUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.runningTestDataUseCaseProvider = runningTestDataUseCaseProvider;
    this.testRunningTimerProvider = testRunningTimerProvider;
    this.testPauseTimerProvider = testPauseTimerProvider;
  }

  @Override
  public ApplicationTestingRecordingViewModel get() {
    // Each call resolves every provider once and returns a fresh view model. Whether the
    // dependencies themselves are new or shared depends on how those providers are bound, and the
    // argument order here must match newInstance exactly.
    return newInstance(applicationProvider.get(), recordingFilesUseCaseProvider.get(), testStatusChangeUseCaseProvider.get(), testReleaseUseCaseProvider.get(), userTokenUseCaseProvider.get(), logoutUseCaseProvider.get(), appLifecycleObserverProvider.get(), runningTestDataUseCaseProvider.get(), testRunningTimerProvider.get(), testPauseTimerProvider.get());
  }

  public static ApplicationTestingRecordingViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider,
      Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider,
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<RunningTestDataUseCase> runningTestDataUseCaseProvider,
      Provider<TimerUseCase> testRunningTimerProvider,
      Provider<TimerUseCase> testPauseTimerProvider) {
    // Passes the providers straight through in the constructor's order, including the two timer
    // providers in running-then-pause order.
    return new ApplicationTestingRecordingViewModel_Factory(applicationProvider, recordingFilesUseCaseProvider, testStatusChangeUseCaseProvider, testReleaseUseCaseProvider, userTokenUseCaseProvider, logoutUseCaseProvider, appLifecycleObserverProvider, runningTestDataUseCaseProvider, testRunningTimerProvider, testPauseTimerProvider);
  }

  /**
   * This is static, so callers that already hold the resolved dependencies can build the view
   * model without providers; the parameter order mirrors get().
   */
  public static ApplicationTestingRecordingViewModel newInstance(Application application,
      RecordingFilesUseCase recordingFilesUseCase,
      TestStatusChangeUseCase testStatusChangeUseCase, TestReleaseUseCase testReleaseUseCase,
      UserTokenUseCase userTokenUseCase, LogoutUseCase logoutUseCase,
      AppLifecycleObserver appLifecycleObserver, RunningTestDataUseCase runningTestDataUseCase,
      TimerUseCase testRunningTimer, TimerUseCase testPauseTimer) {
    // No checks are made here, and every argument goes to the constructor as received.
    return new ApplicationTestingRecordingViewModel(application, recordingFilesUseCase, testStatusChangeUseCase, testReleaseUseCase, userTokenUseCase, logoutUseCase, appLifecycleObserver, runningTestDataUseCase, testRunningTimer, testPauseTimer);
  }
}
