/*
 * Fills the injectable fields of an AvailableTestsFragment. injectMembers takes a value from each
 * of the two providers and passes it to a static setter that writes the field directly. The static
 * setters can also be called on their own to set a single field.
 */
package com.valmerex.app.availabletests;

import com.valmerex.app.receivers.GlobalUploadRequestObserver;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AvailableTestsFragment_MembersInjector implements MembersInjector<AvailableTestsFragment> {
  private final Provider<BuildConfigProvider> buildConfigProvider;

  private final Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider;

  public AvailableTestsFragment_MembersInjector(
      Provider<BuildConfigProvider> buildConfigProvider,
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider) {
    this.buildConfigProvider = buildConfigProvider;
    this.globalUploadRequestObserverProvider = globalUploadRequestObserverProvider;
  }

  public static MembersInjector<AvailableTestsFragment> create(
      Provider<BuildConfigProvider> buildConfigProvider,
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider) {
    return new AvailableTestsFragment_MembersInjector(buildConfigProvider, globalUploadRequestObserverProvider);
  }

  // Sets the build config first and the upload observer second. Each call takes new values from
  // the providers, so calling it again overwrites both fields.
  @Override
  public void injectMembers(AvailableTestsFragment instance) {
    injectBuildConfigProvider(instance, buildConfigProvider.get());
    injectGlobalUploadRequestObserver(instance, globalUploadRequestObserverProvider.get());
  }

  // Assigns the fragment field directly, so that field cannot be private.
  public static void injectBuildConfigProvider(AvailableTestsFragment instance,
      BuildConfigProvider buildConfigProvider) {
    instance.buildConfigProvider = buildConfigProvider;
  }

  public static void injectGlobalUploadRequestObserver(AvailableTestsFragment instance,
      GlobalUploadRequestObserver globalUploadRequestObserver) {
    instance.globalUploadRequestObserver = globalUploadRequestObserver;
  }
}
