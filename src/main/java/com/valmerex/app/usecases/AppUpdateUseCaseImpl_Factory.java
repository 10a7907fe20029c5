/*
 * Builds AppUpdateUseCaseImpl objects for Dagger from three providers: the update repository, the
 * version comparator and the build-config source. create only wraps the providers. Each get() call
 * reads all three providers in constructor order and hands the values to newInstance, which runs
 * the constructor.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.AppUpdateRepository;
import com.valmerex.utilities.AppVersionComparator;
import com.valmerex.utilities.BuildConfigProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppUpdateUseCaseImpl_Factory implements Factory<AppUpdateUseCaseImpl> {
    private final Provider<AppUpdateRepository> appUpdateRepositoryProvider;

    private final Provider<AppVersionComparator> versionComparatorProvider;

    private final Provider<BuildConfigProvider> buildConfigProvider;

    public AppUpdateUseCaseImpl_Factory(Provider<AppUpdateRepository> appUpdateRepositoryProvider,
            Provider<AppVersionComparator> versionComparatorProvider,
            Provider<BuildConfigProvider> buildConfigProvider) {
        this.appUpdateRepositoryProvider = appUpdateRepositoryProvider;
        this.versionComparatorProvider = versionComparatorProvider;
        this.buildConfigProvider = buildConfigProvider;
    }

    @Override
    public AppUpdateUseCaseImpl get() {
        // Every call queries the providers again and returns a new use case; this factory caches
        // nothing.
        return newInstance(appUpdateRepositoryProvider.get(), versionComparatorProvider.get(), buildConfigProvider.get());
    }

    public static AppUpdateUseCaseImpl_Factory create(Provider<AppUpdateRepository> appUpdateRepositoryProvider,
            Provider<AppVersionComparator> versionComparatorProvider,
            Provider<BuildConfigProvider> buildConfigProvider) {
        return new AppUpdateUseCaseImpl_Factory(appUpdateRepositoryProvider, versionComparatorProvider, buildConfigProvider);
    }

    /**
     * Passes its arguments to the constructor unchanged, so code that already holds all three
     * dependencies can skip the providers.
     */
    public static AppUpdateUseCaseImpl newInstance(AppUpdateRepository appUpdateRepository,
            AppVersionComparator versionComparator, BuildConfigProvider buildConfigProvider) {
        return new AppUpdateUseCaseImpl(appUpdateRepository, versionComparator, buildConfigProvider);
    }
}
