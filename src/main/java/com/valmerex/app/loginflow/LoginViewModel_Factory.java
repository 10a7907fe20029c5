/*
 * Builds LoginViewModel instances for Dagger. The factory holds providers for UserTokenUseCase and
 * LoginUseCase, pulls one of each in get(), and passes them to the constructor through
 * newInstance.
 */
package com.valmerex.app.loginflow;

import com.valmerex.app.usecases.LoginUseCase;
import com.valmerex.app.usecases.UserTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<UserTokenUseCase> userTokenUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  public LoginViewModel_Factory(Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.userTokenUseCaseProvider = userTokenUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public LoginViewModel get() {
    return newInstance(userTokenUseCaseProvider.get(), loginUseCaseProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    return new LoginViewModel_Factory(userTokenUseCaseProvider, loginUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in this exact order: the user token use case first, then the
   * login use case.
   */
  public static LoginViewModel newInstance(UserTokenUseCase userTokenUseCase,
      LoginUseCase loginUseCase) {
    return new LoginViewModel(userTokenUseCase, loginUseCase);
  }
}
