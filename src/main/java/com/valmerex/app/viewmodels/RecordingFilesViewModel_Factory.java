/*
 * Builds RecordingFilesViewModel instances for Dagger from three use-case providers. The
 * constructor, or the static create, stores the providers. Each get call asks every provider for a
 * value and passes the three values to newInstance, which calls the view model constructor. The
 * factory caches nothing, so whether repeated view models share a use case depends on how each
 * provider is bound.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.RecordingFilesUseCase;
import com.valmerex.app.usecases.TestRecordingFilesUploadUseCase;
import com.valmerex.app.usecases.TestResultsRetrievalUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingFilesViewModel_Factory implements Factory<RecordingFilesViewModel> {
  private final Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider;

  private final Provider<TestResultsRetrievalUseCase> testResultsRetrievalUseCaseProvider;

  private final Provider<TestRecordingFilesUploadUseCase> testRecordingFilesUploadUseCaseProvider;

  public RecordingFilesViewModel_Factory(
      Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider,
      Provider<TestResultsRetrievalUseCase> testResultsRetrievalUseCaseProvider,
      Provider<TestRecordingFilesUploadUseCase> testRecordingFilesUploadUseCaseProvider) {
    this.recordingFilesUseCaseProvider = recordingFilesUseCaseProvider;
    this.testResultsRetrievalUseCaseProvider = testResultsRetrievalUseCaseProvider;
    this.testRecordingFilesUploadUseCaseProvider = testRecordingFilesUploadUseCaseProvider;
  }

  @Override
  public RecordingFilesViewModel get() {
    // The providers are asked in constructor-argument order. If any of them throws, no view model
    // is built, and any use cases already obtained are simply dropped.
    return newInstance(recordingFilesUseCaseProvider.get(), testResultsRetrievalUseCaseProvider.get(), testRecordingFilesUploadUseCaseProvider.get());
  }

  public static RecordingFilesViewModel_Factory create(
      Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider,
      Provider<TestResultsRetrievalUseCase> testResultsRetrievalUseCaseProvider,
      Provider<TestRecordingFilesUploadUseCase> testRecordingFilesUploadUseCaseProvider) {
    return new RecordingFilesViewModel_Factory(recordingFilesUseCaseProvider, testResultsRetrievalUseCaseProvider, testRecordingFilesUploadUseCaseProvider);
  }

  /**
   * Static, so code that already holds the three use cases can build the view model without a
   * factory instance or any providers.
   */
  public static RecordingFilesViewModel newInstance(RecordingFilesUseCase recordingFilesUseCase,
      TestResultsRetrievalUseCase testResultsRetrievalUseCase,
      TestRecordingFilesUploadUseCase testRecordingFilesUploadUseCase) {
    return new RecordingFilesViewModel(recordingFilesUseCase, testResultsRetrievalUseCase, testRecordingFilesUploadUseCase);
  }
}
