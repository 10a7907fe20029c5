/*
 * Creates BuildConfigProviderImpl for Dagger from a Context provider. The provider is resolved
 * anew on each get call, so every call builds a fresh instance. create wraps the provider, and
 * newInstance builds the object directly.
 */
package com.valmerex.utilities;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildConfigProviderImpl_Factory implements Factory<BuildConfigProviderImpl> {
  private final Provider<Context> contextProvider;

  public BuildConfigProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BuildConfigProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static BuildConfigProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new BuildConfigProviderImpl_Factory(contextProvider);
  }

  public static BuildConfigProviderImpl newInstance(Context context) {
    return new BuildConfigProviderImpl(context);
  }
}
