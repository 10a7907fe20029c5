/*
 * Sets the GlobalUploadRequestObserver dependency on a TestUploadingFragment through Dagger's
 * MembersInjector interface. injectMembers takes a value from the provider and passes it to the
 * static helper, which does the field assignment.
 */
package com.valmerex.app.testuploadingscreen;

import com.valmerex.app.receivers.GlobalUploadRequestObserver;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestUploadingFragment_MembersInjector implements MembersInjector<TestUploadingFragment> {
    private final Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider;

    public TestUploadingFragment_MembersInjector(
            Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider) {
        this.globalUploadRequestObserverProvider = globalUploadRequestObserverProvider;
    }

    public static MembersInjector<TestUploadingFragment> create(
      Provider<GlobalUploadRequestObserver> globalUploadRequestObserverProvider) {
        return new TestUploadingFragment_MembersInjector(globalUploadRequestObserverProvider);
    }

    @Override
    public void injectMembers(TestUploadingFragment instance) {
        // The provider is read once per call, so whether fragments share one observer depends on
        // how that provider is scoped.
        injectGlobalUploadRequestObserver(instance, globalUploadRequestObserverProvider.get());
    }

    /**
     * Writes straight to the fragment's field, so that field must be visible from this package;
     * the value is not checked for null.
     */
    public static void injectGlobalUploadRequestObserver(TestUploadingFragment instance,
            GlobalUploadRequestObserver globalUploadRequestObserver) {
        instance.globalUploadRequestObserver = globalUploadRequestObserver;
    }
}
