/*
 * Builds TestDataViewModel objects for Dagger from eight use-case Providers, one per constructor
 * parameter. The constructor and the static create store the providers. Each get() asks every
 * provider for a value and hands the eight results to newInstance, which calls the view model
 * constructor in the same parameter order. newInstance also serves callers that already hold the
 * use cases and need no providers.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.TemporaryTestTokenUseCase;
import com.valmerex.app.usecases.TestCardsRetrievalUseCase;
import com.valmerex.app.usecases.TestResultsDeleteUseCase;
import com.valmerex.app.usecases.TestResultsSaveUseCase;
import com.valmerex.app.usecases.TestResultsUploadUseCase;
import com.valmerex.app.usecases.TestStatusChangeUseCase;
import com.valmerex.app.usecases.TestTakingUseCase;
import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The generic argument ties this factory to TestDataViewModel, so get() must return that type.
 */
public final class TestDataViewModel_Factory implements Factory<TestDataViewModel> {
  private final Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider;

  private final Provider<TestCardsRetrievalUseCase> testCardsRetrievalUseCaseProvider;

  private final Provider<TestResultsDeleteUseCase> testResultsDeleteUseCaseProvider;

  private final Provider<TestResultsUploadUseCase> testResultsUploadUseCaseProvider;

  private final Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider;

  private final Provider<TestResultsSaveUseCase> testResultsSaveUseCaseProvider;

  /**
   * The name takeTestTakingUseCaseProvider is used as it stands. It feeds the seventh constructor
   * argument, between the save and release use cases.
   */
  private final Provider<TestTakingUseCase> takeTestTakingUseCaseProvider;

  private final Provider<TestReleaseUseCase> testReleaseUseCaseProvider;

  /**
   * The constructor only stores references and checks nothing. A null provider is first noticed
   * when get() calls it.
   */
  public TestDataViewModel_Factory(
      Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider,
      Provider<TestCardsRetrievalUseCase> testCardsRetrievalUseCaseProvider,
      Provider<TestResultsDeleteUseCase> testResultsDeleteUseCaseProvider,
      Provider<TestResultsUploadUseCase> testResultsUploadUseCaseProvider,
      Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider,
      Provider<TestResultsSaveUseCase> testResultsSaveUseCaseProvider,
      Provider<TestTakingUseCase> takeTestTakingUseCaseProvider,
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider) {
    this.temporaryTestTokenUseCaseProvider = temporaryTestTokenUseCaseProvider;
    this.testCardsRetrievalUseCaseProvider = testCardsRetrievalUseCaseProvider;
    this.testResultsDeleteUseCaseProvider = testResultsDeleteUseCaseProvider;
    this.testResultsUploadUseCaseProvider = testResultsUploadUseCaseProvider;
    this.testStatusChangeUseCaseProvider = testStatusChangeUseCaseProvider;
    this.testResultsSaveUseCaseProvider = testResultsSaveUseCaseProvider;
    this.takeTestTakingUseCaseProvider = takeTestTakingUseCaseProvider;
    this.testReleaseUseCaseProvider = testReleaseUseCaseProvider;
  }

  @Override
  public TestDataViewModel get() {
    // One get() call resolves all eight providers once each, left to right, before the view model
    // exists. Any scoping or side effects in those providers therefore happen once per view model
    // built. If one provider throws, no view model is built.
    return newInstance(temporaryTestTokenUseCaseProvider.get(), testCardsRetrievalUseCaseProvider.get(), testResultsDeleteUseCaseProvider.get(), testResultsUploadUseCaseProvider.get(), testStatusChangeUseCaseProvider.get(), testResultsSaveUseCaseProvider.get(), takeTestTakingUseCaseProvider.get(), testReleaseUseCaseProvider.get());
  }

  /**
   * create is a plain wrapper around the constructor, with the same eight providers in the same
   * order.
   */
  public static TestDataViewModel_Factory create(
      Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider,
      Provider<TestCardsRetrievalUseCase> testCardsRetrievalUseCaseProvider,
      Provider<TestResultsDeleteUseCase> testResultsDeleteUseCaseProvider,
      Provider<TestResultsUploadUseCase> testResultsUploadUseCaseProvider,
      Provider<TestStatusChangeUseCase> testStatusChangeUseCaseProvider,
      Provider<TestResultsSaveUseCase> testResultsSaveUseCaseProvider,
      Provider<TestTakingUseCase> takeTestTakingUseCaseProvider,
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider) {
    return new TestDataViewModel_Factory(temporaryTestTokenUseCaseProvider, testCardsRetrievalUseCaseProvider, testResultsDeleteUseCaseProvider, testResultsUploadUseCaseProvider, testStatusChangeUseCaseProvider, testResultsSaveUseCaseProvider, takeTestTakingUseCaseProvider, testReleaseUseCaseProvider);
  }

  /**
   * Dependencies that are already resolved go straight to the constructor. Because all eight types
   * differ, a reordering error would fail to compile rather than swap values at runtime.
   */
  public static TestDataViewModel newInstance(TemporaryTestTokenUseCase temporaryTestTokenUseCase,
      TestCardsRetrievalUseCase testCardsRetrievalUseCase,
      TestResultsDeleteUseCase testResultsDeleteUseCase,
      TestResultsUploadUseCase testResultsUploadUseCase,
      TestStatusChangeUseCase testStatusChangeUseCase,
      TestResultsSaveUseCase testResultsSaveUseCase, TestTakingUseCase takeTestTakingUseCase,
      TestReleaseUseCase testReleaseUseCase) {
    return new TestDataViewModel(temporaryTestTokenUseCase, testCardsRetrievalUseCase, testResultsDeleteUseCase, testResultsUploadUseCase, testStatusChangeUseCase, testResultsSaveUseCase, takeTestTakingUseCase, testReleaseUseCase);
  }
}
