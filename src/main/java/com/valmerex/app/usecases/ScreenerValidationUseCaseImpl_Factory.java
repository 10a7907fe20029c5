/*
 * Produces ScreenerValidationUseCaseImpl objects for Dagger from a TestsRepository provider; get()
 * reads it and passes it to newInstance.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.TestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenerValidationUseCaseImpl_Factory implements Factory<ScreenerValidationUseCaseImpl> {
    private final Provider<TestsRepository> testsRepositoryProvider;

    public ScreenerValidationUseCaseImpl_Factory(Provider<TestsRepository> testsRepositoryProvider) {
        this.testsRepositoryProvider = testsRepositoryProvider;
    }

    @Override
    public ScreenerValidationUseCaseImpl get() {
        // A new use case is built on every call; this factory stores no instance.
        return newInstance(testsRepositoryProvider.get());
    }

    public static ScreenerValidationUseCaseImpl_Factory create(
            Provider<TestsRepository> testsRepositoryProvider) {
        return new ScreenerValidationUseCaseImpl_Factory(testsRepositoryProvider);
    }

    /**
     * Calls the constructor with the given repository, with no provider involved.
     */
    public static ScreenerValidationUseCaseImpl newInstance(TestsRepository testsRepository) {
        return new ScreenerValidationUseCaseImpl(testsRepository);
    }
}
