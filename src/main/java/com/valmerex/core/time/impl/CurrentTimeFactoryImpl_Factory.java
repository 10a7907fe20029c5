/*
 * Supplies CurrentTimeFactoryImpl objects to Dagger. The type needs no dependencies, so get simply
 * calls newInstance.
 */
package com.valmerex.core.time.impl;

import dagger.internal.Factory;

public final class CurrentTimeFactoryImpl_Factory implements Factory<CurrentTimeFactoryImpl> {
  @Override
  public CurrentTimeFactoryImpl get() {
    return newInstance();
  }

  public static CurrentTimeFactoryImpl_Factory create() {
    // With no providers to hold, one shared factory is enough, and InstanceHolder creates it on
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static CurrentTimeFactoryImpl newInstance() {
    return new CurrentTimeFactoryImpl();
  }

  private static final class InstanceHolder {
    private static final CurrentTimeFactoryImpl_Factory INSTANCE = new CurrentTimeFactoryImpl_Factory();
  }
}
