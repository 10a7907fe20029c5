/*
 * Supplies AppUtilsUseCaseImpl instances for Dagger, built from an Android Context and an
 * AppDispatchers value. get() takes one value from each provider and forwards them to newInstance,
 * which calls the constructor.
 */
package com.valmerex.app.usecases;

import android.content.Context;

import com.valmerex.utilities.AppDispatchers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUtilsUseCaseImpl_Factory implements Factory<AppUtilsUseCaseImpl> {
    private final Provider<Context> applicationContextProvider;

    private final Provider<AppDispatchers> appDispatchersProvider;

    public AppUtilsUseCaseImpl_Factory(Provider<Context> applicationContextProvider,
            Provider<AppDispatchers> appDispatchersProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.appDispatchersProvider = appDispatchersProvider;
    }

    @Override
    public AppUtilsUseCaseImpl get() {
        // Both providers are read on each call, and each call yields a new use case built around
        // the Context returned at that moment.
        return newInstance(applicationContextProvider.get(), appDispatchersProvider.get());
    }

    public static AppUtilsUseCaseImpl_Factory create(Provider<Context> applicationContextProvider,
            Provider<AppDispatchers> appDispatchersProvider) {
        return new AppUtilsUseCaseImpl_Factory(applicationContextProvider, appDispatchersProvider);
    }

    public static AppUtilsUseCaseImpl newInstance(Context applicationContext,
            AppDispatchers appDispatchers) {
        return new AppUtilsUseCaseImpl(applicationContext, appDispatchers);
    }
}
