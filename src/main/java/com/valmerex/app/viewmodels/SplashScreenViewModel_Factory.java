/*
 * Builds SplashScreenViewModel for Dagger from a UserTokenUseCase provider. Each get call reads
 * the provider and constructs a new view model through newInstance, and the factory keeps no view
 * model between calls.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.UserTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashScreenViewModel_Factory implements Factory<SplashScreenViewModel> {
  private final Provider<UserTokenUseCase> userTokenUseCaseProvider;

  public SplashScreenViewModel_Factory(Provider<UserTokenUseCase> userTokenUseCaseProvider) {
    this.userTokenUseCaseProvider = userTokenUseCaseProvider;
  }

  @Override
  public SplashScreenViewModel get() {
    return newInstance(userTokenUseCaseProvider.get());
  }

  public static SplashScreenViewModel_Factory create(
      Provider<UserTokenUseCase> userTokenUseCaseProvider) {
    return new SplashScreenViewModel_Factory(userTokenUseCaseProvider);
  }

  /**
   * Static path for callers that already hold a UserTokenUseCase and need no provider.
   */
  public static SplashScreenViewModel newInstance(UserTokenUseCase userTokenUseCase) {
    return new SplashScreenViewModel(userTokenUseCase);
  }
}
