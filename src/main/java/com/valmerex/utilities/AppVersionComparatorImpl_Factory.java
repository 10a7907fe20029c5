/*
 * Creates AppVersionComparatorImpl for Dagger from an AppDispatchers provider. The provider is
 * resolved on each get call, so every call yields a new instance. create wraps the provider, and
 * newInstance calls the constructor directly.
 */
package com.valmerex.utilities;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppVersionComparatorImpl_Factory implements Factory<AppVersionComparatorImpl> {
  private final Provider<AppDispatchers> appDispatchersProvider;

  public AppVersionComparatorImpl_Factory(Provider<AppDispatchers> appDispatchersProvider) {
    this.appDispatchersProvider = appDispatchersProvider;
  }

  @Override
  public AppVersionComparatorImpl get() {
    return newInstance(appDispatchersProvider.get());
  }

  public static AppVersionComparatorImpl_Factory create(
      Provider<AppDispatchers> appDispatchersProvider) {
    return new AppVersionComparatorImpl_Factory(appDispatchersProvider);
  }

  public static AppVersionComparatorImpl newInstance(AppDispatchers appDispatchers) {
    return new AppVersionComparatorImpl(appDispatchers);
  }
}
