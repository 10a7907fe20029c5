/*
 * Registers WindowInsetsViewModel twice: BindsModule puts it into a ViewModel map under its
 * class-name key, and KeyModule adds that same string to a set.
 */
package com.valmerex.app.webtesting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WindowInsetsViewModel_HiltModules {
  private WindowInsetsViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key here must stay identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.valmerex.app.webtesting.WindowInsetsViewModel")
    public abstract ViewModel binds(WindowInsetsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.valmerex.app.webtesting.WindowInsetsViewModel";
    }
  }
}
