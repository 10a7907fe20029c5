/*
 * Holds two Dagger modules that register VideoCompressionViewModel under its fully qualified class
 * name. BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds the
 * same name to a set of keys.
 */
package com.valmerex.app.videocompression;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings("unchecked")
public final class VideoCompressionViewModel_HiltModules {
  private VideoCompressionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.valmerex.app.videocompression.VideoCompressionViewModel")
    public abstract ViewModel binds(VideoCompressionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must match the @StringKey in BindsModule exactly; otherwise the key in the set
      // points to no map entry.
      return "com.valmerex.app.videocompression.VideoCompressionViewModel";
    }
  }
}
