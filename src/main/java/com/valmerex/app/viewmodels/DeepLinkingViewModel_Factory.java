/*
 * Builds DeepLinkingViewModel for Dagger from five use-case providers: temporary test token,
 * preview tests, deep linking, user token and logout. The constructor and the static create() only
 * store the providers. get() resolves each one in that order and hands the results to newInstance,
 * which forwards them unchanged to the view model constructor.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.DeepLinkingUseCase;
import com.valmerex.app.usecases.LogoutUseCase;
import com.valmerex.app.usecases.PreviewTestsUseCase;
import com.valmerex.app.usecases.TemporaryTestTokenUseCase;
import com.valmerex.app.usecases.UserTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkingViewModel_Factory implements Factory<DeepLinkingViewModel> {
  private final Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider;

  private final Provider<PreviewTestsUseCase> previewTestsUseCaseProvider;

  private final Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider;

  private final Provider<UserTokenUseCase> userTokenUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  /**
   * No provider is called here, so the dependencies are not built until the first get().
   */
  public DeepLinkingViewModel_Factory(
      Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider,
      Provider<PreviewTestsUseCase> previewTestsUseCaseProvider,
      Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    this.temporaryTestTokenUseCaseProvider = temporaryTestTokenUseCaseProvider;
    this.previewTestsUseCaseProvider = previewTestsUseCaseProvider;
    this.deepLinkingUseCaseProvider = deepLinkingUseCaseProvider;
    this.userTokenUseCaseProvider = userTokenUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
  }

  @Override
  public DeepLinkingViewModel get() {
    // Every call resolves all five providers once and returns a new view model. The argument order
    // must match newInstance, but each parameter has a distinct type, so a swap would not compile.
    return newInstance(temporaryTestTokenUseCaseProvider.get(), previewTestsUseCaseProvider.get(), deepLinkingUseCaseProvider.get(), userTokenUseCaseProvider.get(), logoutUseCaseProvider.get());
  }

  public static DeepLinkingViewModel_Factory create(
      Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider,
      Provider<PreviewTestsUseCase> previewTestsUseCaseProvider,
      Provider<DeepLinkingUseCase> deepLinkingUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider) {
    // Gives the same result as the constructor, reached through a static method.
    return new DeepLinkingViewModel_Factory(temporaryTestTokenUseCaseProvider, previewTestsUseCaseProvider, deepLinkingUseCaseProvider, userTokenUseCaseProvider, logoutUseCaseProvider);
  }

  /**
   * Lets code that already holds the five use cases build the view model directly, skipping the
   * providers.
   */
  public static DeepLinkingViewModel newInstance(
      TemporaryTestTokenUseCase temporaryTestTokenUseCase,
      PreviewTestsUseCase previewTestsUseCase, DeepLinkingUseCase deepLinkingUseCase,
      UserTokenUseCase userTokenUseCase, LogoutUseCase logoutUseCase) {
    return new DeepLinkingViewModel(temporaryTestTokenUseCase, previewTestsUseCase, deepLinkingUseCase, userTokenUseCase, logoutUseCase);
  }
}
