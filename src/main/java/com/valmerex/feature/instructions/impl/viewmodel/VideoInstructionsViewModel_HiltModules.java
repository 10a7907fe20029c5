/*
 * Registers VideoInstructionsViewModel for Hilt view model lookup. One module binds it into a
 * string-keyed map of ViewModel, and the other adds the same key string to a set.
 */
package com.valmerex.feature.instructions.impl.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoInstructionsViewModel_HiltModules {
  private VideoInstructionsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel")
    public abstract ViewModel binds(VideoInstructionsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.valmerex.feature.instructions.impl.viewmodel.VideoInstructionsViewModel";
    }
  }
}
