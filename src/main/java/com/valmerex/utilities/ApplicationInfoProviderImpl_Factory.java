/*
 * Creates ApplicationInfoProviderImpl for Dagger from a Context provider and an AppDispatchers
 * provider. get resolves both on each call and passes them to newInstance in constructor order,
 * context first, so every get yields a new instance. create only wraps the providers.
 */
package com.valmerex.utilities;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationInfoProviderImpl_Factory implements Factory<ApplicationInfoProviderImpl> {
  /**
   * Whichever Context the binding supplies is passed through unchanged as the application context.
   */
  private final Provider<Context> applicationContextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  public ApplicationInfoProviderImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public ApplicationInfoProviderImpl get() {
    return newInstance(applicationContextProvider.get(), appDispatchersProvider.get());
  }

  public static ApplicationInfoProviderImpl_Factory create(
      Provider<Context> applicationContextProvider,
      Provider<AppDispatchers> appDispatchersProvider) {
    return new ApplicationInfoProviderImpl_Factory(applicationContextProvider, appDispatchersProvider);
  }

  public static ApplicationInfoProviderImpl newInstance(Context applicationContext,
      AppDispatchers appDispatchers) {
    return new ApplicationInfoProviderImpl(applicationContext, appDispatchers);
  }
}
