/*
 * Builds AppUpdateViewModel instances for Dagger. The constructor stores a provider, get() pulls
 * one AppUpdateUseCase from it and passes it to newInstance, and create() offers the same wiring
 * as a static call.
 */
package com.valmerex.app.viewmodels;

import com.valmerex.app.usecases.AppUpdateUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateViewModel_Factory implements Factory<AppUpdateViewModel> {
  /**
   * This is held as a provider rather than a resolved use case, so each get() call asks the
   * provider again.
   */
  private final Provider<AppUpdateUseCase> appUpdateUseCaseProvider;

  public AppUpdateViewModel_Factory(Provider<AppUpdateUseCase> appUpdateUseCaseProvider) {
    this.appUpdateUseCaseProvider = appUpdateUseCaseProvider;
  }

  @Override
  public AppUpdateViewModel get() {
    return newInstance(appUpdateUseCaseProvider.get());
  }

  public static AppUpdateViewModel_Factory create(
      Provider<AppUpdateUseCase> appUpdateUseCaseProvider) {
    return new AppUpdateViewModel_Factory(appUpdateUseCaseProvider);
  }

  public static AppUpdateViewModel newInstance(AppUpdateUseCase appUpdateUseCase) {
    return new AppUpdateViewModel(appUpdateUseCase);
  }
}
