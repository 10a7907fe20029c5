/*
 * Registers LoginViewModel with Hilt through two Dagger modules. One module binds the view model
 * into a map keyed by its fully qualified class name. The other module adds that same name to a
 * set of keys.
 */
package com.valmerex.app.loginflow;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key string has to stay identical to the string that KeyModule.provide returns, so
     * renaming or moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.valmerex.app.loginflow.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.valmerex.app.loginflow.LoginViewModel";
    }
  }
}
