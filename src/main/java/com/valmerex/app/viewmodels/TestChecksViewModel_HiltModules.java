/*
 * Registers TestChecksViewModel with Hilt. BindsModule adds it to the ViewModel map keyed by its
 * class name, and KeyModule adds that name to a string set.
 */
package com.valmerex.app.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TestChecksViewModel_HiltModules {
  private TestChecksViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.valmerex.app.viewmodels.TestChecksViewModel")
    public abstract ViewModel binds(TestChecksViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on binds exactly, or the key set and the map would disagree.
      return "com.valmerex.app.viewmodels.TestChecksViewModel";
    }
  }
}
