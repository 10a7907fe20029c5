/*
 * Supplies TestTipsViewModel objects to Dagger. The factory holds a TestReleaseUseCase provider,
 * and get resolves it and passes it to newInstance, which calls the view model constructor.
 */
package com.valmerex.feature.instructions.core;

import com.valmerex.core.test.api.domain.usecase.TestReleaseUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestTipsViewModel_Factory implements Factory<TestTipsViewModel> {
  private final Provider<TestReleaseUseCase> testReleaseUseCaseProvider;

  public TestTipsViewModel_Factory(Provider<TestReleaseUseCase> testReleaseUseCaseProvider) {
    this.testReleaseUseCaseProvider = testReleaseUseCaseProvider;
  }

  @Override
  public TestTipsViewModel get() {
    // This factory keeps no instance, so each call resolves the use case again and returns a new
    // view model.
    return newInstance(testReleaseUseCaseProvider.get());
  }

  public static TestTipsViewModel_Factory create(
      Provider<TestReleaseUseCase> testReleaseUseCaseProvider) {
    return new TestTipsViewModel_Factory(testReleaseUseCaseProvider);
  }

  public static TestTipsViewModel newInstance(TestReleaseUseCase testReleaseUseCase) {
    return new TestTipsViewModel(testReleaseUseCase);
  }
}
