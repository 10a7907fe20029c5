/*
 * Produces RecordingViewModel for Dagger from an Application provider and a RecordingFilesUseCase
 * provider. get reads both providers once per call and passes the values to newInstance, which
 * constructs the view model. The factory caches nothing.
 */
package com.valmerex.app.viewmodels;

import android.app.Application;

import com.valmerex.app.usecases.RecordingFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingViewModel_Factory implements Factory<RecordingViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider;

  public RecordingViewModel_Factory(Provider<Application> applicationProvider,
      Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.recordingFilesUseCaseProvider = recordingFilesUseCaseProvider;
  }

  @Override
  public RecordingViewModel get() {
    // The Application comes first, to match the order of the view model's constructor parameters.
    return newInstance(applicationProvider.get(), recordingFilesUseCaseProvider.get());
  }

  public static RecordingViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<RecordingFilesUseCase> recordingFilesUseCaseProvider) {
    return new RecordingViewModel_Factory(applicationProvider, recordingFilesUseCaseProvider);
  }

  public static RecordingViewModel newInstance(Application application,
      RecordingFilesUseCase recordingFilesUseCase) {
    return new RecordingViewModel(application, recordingFilesUseCase);
  }
}
