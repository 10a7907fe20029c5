/*
 * Registers AppTestingScreenViewModel with Hilt's view model lookup by its fully qualified class
 * name.
 */
package com.valmerex.app.apptesting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppTestingScreenViewModel_HiltModules {
  private AppTestingScreenViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valmerex.app.apptesting.AppTestingScreenViewModel")
    public abstract ViewModel binds(AppTestingScreenViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the StringKey above, since the two identify the same view model.
      return "com.valmerex.app.apptesting.AppTestingScreenViewModel";
    }
  }
}
