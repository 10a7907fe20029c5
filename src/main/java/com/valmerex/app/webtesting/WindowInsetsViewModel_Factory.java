/*
 * Builds a WindowInsetsViewModel that needs no dependencies; create returns one shared factory
 * held in InstanceHolder, while get and newInstance construct a new view model on each call.
 */
package com.valmerex.app.webtesting;

import dagger.internal.Factory;

public final class WindowInsetsViewModel_Factory implements Factory<WindowInsetsViewModel> {
  @Override
  public WindowInsetsViewModel get() {
    return newInstance();
  }

  public static WindowInsetsViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WindowInsetsViewModel newInstance() {
    return new WindowInsetsViewModel();
  }

  private static final class InstanceHolder {
    private static final WindowInsetsViewModel_Factory INSTANCE = new WindowInsetsViewModel_Factory();
  }
}
