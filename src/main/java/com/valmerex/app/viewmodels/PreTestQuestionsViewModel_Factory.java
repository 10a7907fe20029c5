/*
 * Builds PreTestQuestionsViewModel for Dagger from three providers: the test taking, preview tests
 * and screener validation use cases. The constructor and the static create() only store them.
 * get() resolves all three in that order and passes them through newInstance to the view model
 * constructor.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.PreviewTestsUseCase;
import com.valmerex.app.usecases.ScreenerValidationUseCase;
import com.valmerex.app.usecases.TestTakingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreTestQuestionsViewModel_Factory implements Factory<PreTestQuestionsViewModel> {
  private final Provider<TestTakingUseCase> testTakingUseCaseProvider;

  private final Provider<PreviewTestsUseCase> previewTestsUseCaseProvider;

  private final Provider<ScreenerValidationUseCase> screenerValidationUseCaseProvider;

  /**
   * Stores the providers without calling them, so nothing is resolved until get().
   */
  public PreTestQuestionsViewModel_Factory(Provider<TestTakingUseCase> testTakingUseCaseProvider,
      Provider<PreviewTestsUseCase> previewTestsUseCaseProvider,
      Provider<ScreenerValidationUseCase> screenerValidationUseCaseProvider) {
    this.testTakingUseCaseProvider = testTakingUseCaseProvider;
    this.previewTestsUseCaseProvider = previewTestsUseCaseProvider;
    this.screenerValidationUseCaseProvider = screenerValidationUseCaseProvider;
  }

  @Override
  public PreTestQuestionsViewModel get() {
    // Resolves each provider once per call and returns a new view model every time; the argument
    // order must match newInstance's parameters.
    return newInstance(testTakingUseCaseProvider.get(), previewTestsUseCaseProvider.get(), screenerValidationUseCaseProvider.get());
  }

  public static PreTestQuestionsViewModel_Factory create(
      Provider<TestTakingUseCase> testTakingUseCaseProvider,
      Provider<PreviewTestsUseCase> previewTestsUseCaseProvider,
      Provider<ScreenerValidationUseCase> screenerValidationUseCaseProvider) {
    return new PreTestQuestionsViewModel_Factory(testTakingUseCaseProvider, previewTestsUseCaseProvider, screenerValidationUseCaseProvider);
  }

  /**
   * Lets callers that already hold the three use cases skip the providers; each argument reaches
   * the constructor unchanged.
   */
  public static PreTestQuestionsViewModel newInstance(TestTakingUseCase testTakingUseCase,
      PreviewTestsUseCase previewTestsUseCase,
      ScreenerValidationUseCase screenerValidationUseCase) {
    return new PreTestQuestionsViewModel(testTakingUseCase, previewTestsUseCase, screenerValidationUseCase);
  }
}
