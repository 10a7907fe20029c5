/*
 * Builds UserViewModel objects for Dagger from five use-case Providers. The constructor and the
 * static create store them. Each get() pulls one value from every provider and passes them, in
 * constructor order, to newInstance, which calls the UserViewModel constructor. Callers that
 * already hold the five use cases can call newInstance directly.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.LoginUseCase;
import com.valmerex.app.usecases.LogoutUseCase;
import com.valmerex.app.usecases.TemporaryTestTokenUseCase;
import com.valmerex.app.usecases.UserEmailUseCase;
import com.valmerex.app.usecases.UserTokenUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserViewModel_Factory implements Factory<UserViewModel> {
  /**
   * The temporary test token use case is also injected into TestDataViewModel. Whether both get
   * one shared object depends on how that binding is scoped.
   */
  private final Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider;

  private final Provider<UserEmailUseCase> userEmailUseCaseProvider;

  private final Provider<UserTokenUseCase> userTokenUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * Only references are stored here. A null provider fails later, when get() calls it.
   */
  public UserViewModel_Factory(
      Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider,
      Provider<UserEmailUseCase> userEmailUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    this.temporaryTestTokenUseCaseProvider = temporaryTestTokenUseCaseProvider;
    this.userEmailUseCaseProvider = userEmailUseCaseProvider;
    this.userTokenUseCaseProvider = userTokenUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
  }

  @Override
  public UserViewModel get() {
    // Every call asks all five providers once, in parameter order, so a provider that builds new
    // objects gives each view model its own use cases.
    return newInstance(temporaryTestTokenUseCaseProvider.get(), userEmailUseCaseProvider.get(), userTokenUseCaseProvider.get(), logoutUseCaseProvider.get(), loginUseCaseProvider.get());
  }

  public static UserViewModel_Factory create(
      Provider<TemporaryTestTokenUseCase> temporaryTestTokenUseCaseProvider,
      Provider<UserEmailUseCase> userEmailUseCaseProvider,
      Provider<UserTokenUseCase> userTokenUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<LoginUseCase> loginUseCaseProvider) {
    // A plain wrapper around the constructor, with arguments in the same order as the fields.
    return new UserViewModel_Factory(temporaryTestTokenUseCaseProvider, userEmailUseCaseProvider, userTokenUseCaseProvider, logoutUseCaseProvider, loginUseCaseProvider);
  }

  /**
   * The parameter order matches the UserViewModel constructor. All five types differ, so a
   * misordered call fails to compile.
   */
  public static UserViewModel newInstance(TemporaryTestTokenUseCase temporaryTestTokenUseCase,
      UserEmailUseCase userEmailUseCase, UserTokenUseCase userTokenUseCase,
      LogoutUseCase logoutUseCase, LoginUseCase loginUseCase) {
    return new UserViewModel(temporaryTestTokenUseCase, userEmailUseCase, userTokenUseCase, logoutUseCase, loginUseCase);
  }
}
