/*
 * Registers TestTipsViewModel under a string key through two modules. BindsModule puts the view
 * model into a ViewModel map under its class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.valmerex.feature.instructions.core;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestTipsViewModel_HiltModules {
  private TestTipsViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valmerex.feature.instructions.core.TestTipsViewModel")
    public abstract ViewModel binds(TestTipsViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned string must stay identical to the StringKey in BindsModule, because both name
     * the same class.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.valmerex.feature.instructions.core.TestTipsViewModel";
    }
  }
}
