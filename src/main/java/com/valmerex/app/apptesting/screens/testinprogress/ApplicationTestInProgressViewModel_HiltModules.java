/*
 * Registers ApplicationTestInProgressViewModel with Hilt in two steps. BindsModule puts the view
 * model into a multibound map of ViewModel, keyed by its fully qualified class name. KeyModule
 * adds that same name to a multibound set of strings. The two strings must stay identical for the
 * key to match the map entry.
 */
package com.valmerex.app.apptesting.screens.testinprogress;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ApplicationTestInProgressViewModel_HiltModules {
  private ApplicationTestInProgressViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressViewModel")
    public abstract ViewModel binds(ApplicationTestInProgressViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("unchecked")
    public static String provide() {
      return "com.valmerex.app.apptesting.screens.testinprogress.ApplicationTestInProgressViewModel";
    }
  }
}
