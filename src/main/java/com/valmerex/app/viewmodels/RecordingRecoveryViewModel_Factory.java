/*
 * Creates RecordingRecoveryViewModel for Dagger from providers of a recovery use case, a
 * results-upload use case and a recording-files-upload use case. The providers are kept in final
 * fields. Each get draws one value from each provider and hands them to newInstance, which simply
 * calls the view model constructor. The factory keeps no view model, so every get call yields a
 * new one.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.RecordingRecoveryUseCase;
import com.valmerex.app.usecases.TestRecordingFilesUploadUseCase;
import com.valmerex.app.usecases.TestResultsUploadUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingRecoveryViewModel_Factory implements Factory<RecordingRecoveryViewModel> {
  private final Provider<RecordingRecoveryUseCase> recoveryUseCaseProvider;

  private final Provider<TestResultsUploadUseCase> testResultsUploadUseCaseProvider;

  private final Provider<TestRecordingFilesUploadUseCase> testRecordingFilesUploadUseCaseProvider;

  public RecordingRecoveryViewModel_Factory(
      Provider<RecordingRecoveryUseCase> recoveryUseCaseProvider,
      Provider<TestResultsUploadUseCase> testResultsUploadUseCaseProvider,
      Provider<TestRecordingFilesUploadUseCase> testRecordingFilesUploadUseCaseProvider) {
    this.recoveryUseCaseProvider = recoveryUseCaseProvider;
    this.testResultsUploadUseCaseProvider = testResultsUploadUseCaseProvider;
    this.testRecordingFilesUploadUseCaseProvider = testRecordingFilesUploadUseCaseProvider;
  }

  @Override
  public RecordingRecoveryViewModel get() {
    // The argument order here must match newInstance and the view model constructor. Swapping two
    // providers of different types would not compile, so the order is fixed by type.
    return newInstance(recoveryUseCaseProvider.get(), testResultsUploadUseCaseProvider.get(), testRecordingFilesUploadUseCaseProvider.get());
  }

  public static RecordingRecoveryViewModel_Factory create(
      Provider<RecordingRecoveryUseCase> recoveryUseCaseProvider,
      Provider<TestResultsUploadUseCase> testResultsUploadUseCaseProvider,
      Provider<TestRecordingFilesUploadUseCase> testRecordingFilesUploadUseCaseProvider) {
    return new RecordingRecoveryViewModel_Factory(recoveryUseCaseProvider, testResultsUploadUseCaseProvider, testRecordingFilesUploadUseCaseProvider);
  }

  /**
   * Lets callers that already have the use cases skip the providers altogether. It performs no
   * null checks of its own.
   */
  public static RecordingRecoveryViewModel newInstance(RecordingRecoveryUseCase recoveryUseCase,
      TestResultsUploadUseCase testResultsUploadUseCase,
      TestRecordingFilesUploadUseCase testRecordingFilesUploadUseCase) {
    return new RecordingRecoveryViewModel(recoveryUseCase, testResultsUploadUseCase, testRecordingFilesUploadUseCase);
  }
}
