/*
 * Dagger factory for PreTestRulesValidatorImpl. It holds three providers, for a Context,
 * AppDispatchers and a BuildConfigProvider, and reads them only when get is called. Both get and
 * the static newInstance end in the same constructor call. create followed by get is the lazy
 * path; newInstance builds the validator directly when the dependencies are already at hand.
 */
package com.valmerex.app.utils;

import android.content.Context;

import com.valmerex.utilities.AppDispatchers;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreTestRulesValidatorImpl_Factory implements Factory<PreTestRulesValidatorImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<AppDispatchers> appDispatchersProvider;

  private final Provider<BuildConfigProvider> buildConfigProvider;

  public PreTestRulesValidatorImpl_Factory(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    this.contextProvider = contextProvider;
    this.appDispatchersProvider = appDispatchersProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public PreTestRulesValidatorImpl get() {
    // The providers are read in constructor-argument order, and each call returns a new validator.
    return newInstance(contextProvider.get(), appDispatchersProvider.get(), buildConfigProvider.get());
  }

  public static PreTestRulesValidatorImpl_Factory create(Provider<Context> contextProvider,
      Provider<AppDispatchers> appDispatchersProvider,
      Provider<BuildConfigProvider> buildConfigProvider) {
    return new PreTestRulesValidatorImpl_Factory(contextProvider, appDispatchersProvider, buildConfigProvider);
  }

  // The arguments go straight to the constructor, with no null check here.
  public static PreTestRulesValidatorImpl newInstance(Context context,
      AppDispatchers appDispatchers, BuildConfigProvider buildConfigProvider) {
    return new PreTestRulesValidatorImpl(context, appDispatchers, buildConfigProvider);
  }
}
