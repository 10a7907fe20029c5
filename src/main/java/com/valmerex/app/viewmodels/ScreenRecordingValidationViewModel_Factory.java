/*
 * Constructs ScreenRecordingValidationViewModel for Dagger from a single provider of
 * SampleScreenRecordingFilesUseCase. Each get call takes one value from that provider and passes
 * it to newInstance, so every call creates a separate view model. create is a static equivalent of
 * the constructor.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.SampleScreenRecordingFilesUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenRecordingValidationViewModel_Factory implements Factory<ScreenRecordingValidationViewModel> {
  private final Provider<SampleScreenRecordingFilesUseCase> sampleScreenRecordingFilesUseCaseProvider;

  public ScreenRecordingValidationViewModel_Factory(
      Provider<SampleScreenRecordingFilesUseCase> sampleScreenRecordingFilesUseCaseProvider) {
    this.sampleScreenRecordingFilesUseCaseProvider = sampleScreenRecordingFilesUseCaseProvider;
  }

  @Override
  public ScreenRecordingValidationViewModel get() {
    // The provider is consulted on every call rather than once at construction, so the scope of
    // the use case's binding decides whether instances are shared.
    return newInstance(sampleScreenRecordingFilesUseCaseProvider.get());
  }

  public static ScreenRecordingValidationViewModel_Factory create(
      Provider<SampleScreenRecordingFilesUseCase> sampleScreenRecordingFilesUseCaseProvider) {
    return new ScreenRecordingValidationViewModel_Factory(sampleScreenRecordingFilesUseCaseProvider);
  }

  public static ScreenRecordingValidationViewModel newInstance(
      SampleScreenRecordingFilesUseCase sampleScreenRecordingFilesUseCase) {
    return new ScreenRecordingValidationViewModel(sampleScreenRecordingFilesUseCase);
  }
}
