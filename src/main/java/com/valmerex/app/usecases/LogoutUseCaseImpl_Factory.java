/*
 * Produces LogoutUseCaseImpl objects for Dagger from a LogoutRepository provider; get() reads the
 * provider and hands the value to newInstance.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.LogoutRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LogoutUseCaseImpl_Factory implements Factory<LogoutUseCaseImpl> {
    private final Provider<LogoutRepository> logoutRepositoryProvider;

    public LogoutUseCaseImpl_Factory(Provider<LogoutRepository> logoutRepositoryProvider) {
        this.logoutRepositoryProvider = logoutRepositoryProvider;
    }

    @Override
    public LogoutUseCaseImpl get() {
        // The provider is asked again on each call, and a fresh use case is returned each time.
        return newInstance(logoutRepositoryProvider.get());
    }

    public static LogoutUseCaseImpl_Factory create(
      Provider<LogoutRepository> logoutRepositoryProvider) {
        return new LogoutUseCaseImpl_Factory(logoutRepositoryProvider);
    }

    /**
     * Plain constructor call, usable without any provider.
     */
    public static LogoutUseCaseImpl newInstance(LogoutRepository logoutRepository) {
        return new LogoutUseCaseImpl(logoutRepository);
    }
}
