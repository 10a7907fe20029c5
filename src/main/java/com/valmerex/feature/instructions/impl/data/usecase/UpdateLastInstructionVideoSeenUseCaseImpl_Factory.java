/*
 * Supplies UpdateLastInstructionVideoSeenUseCaseImpl objects to Dagger from one SharedPreferences
 * provider. The get method resolves it and passes it through newInstance to the constructor.
 */
package com.valmerex.feature.instructions.impl.data.usecase;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateLastInstructionVideoSeenUseCaseImpl_Factory implements Factory<UpdateLastInstructionVideoSeenUseCaseImpl> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UpdateLastInstructionVideoSeenUseCaseImpl_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UpdateLastInstructionVideoSeenUseCaseImpl get() {
    // The provider is asked again on every call. Because this factory keeps no instance, each call
    // returns a new use case.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static UpdateLastInstructionVideoSeenUseCaseImpl_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpdateLastInstructionVideoSeenUseCaseImpl_Factory(sharedPreferencesProvider);
  }

  public static UpdateLastInstructionVideoSeenUseCaseImpl newInstance(
      SharedPreferences sharedPreferences) {
    return new UpdateLastInstructionVideoSeenUseCaseImpl(sharedPreferences);
  }
}
