/*
 * Registers DeepLinkingViewModel in two Dagger multibindings. BindsModule adds the view model to a
 * String-keyed map of ViewModel, and KeyModule adds the same string to a String set, so the two
 * literals must stay identical.
 */
package com.valmerex.app.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DeepLinkingViewModel_HiltModules {
  private DeepLinkingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valmerex.app.viewmodels.DeepLinkingViewModel")
    public abstract ViewModel binds(DeepLinkingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.valmerex.app.viewmodels.DeepLinkingViewModel";
    }
  }
}
