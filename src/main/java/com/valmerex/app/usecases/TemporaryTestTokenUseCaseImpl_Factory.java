/*
 * Produces TemporaryTestTokenUseCaseImpl objects for Dagger from a TestTokenRepository provider.
 * get() reads the provider and passes the repository to newInstance.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.TestTokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemporaryTestTokenUseCaseImpl_Factory implements Factory<TemporaryTestTokenUseCaseImpl> {
    /**
     * Despite its name, this holds the TestTokenRepository provider, not a tests repository.
     */
    private final Provider<TestTokenRepository> testsRepositoryProvider;

    public TemporaryTestTokenUseCaseImpl_Factory(
            Provider<TestTokenRepository> testsRepositoryProvider) {
        this.testsRepositoryProvider = testsRepositoryProvider;
    }

    @Override
    public TemporaryTestTokenUseCaseImpl get() {
        // The token repository is requested on each call and wrapped in a fresh use case.
        return newInstance(testsRepositoryProvider.get());
    }

    public static TemporaryTestTokenUseCaseImpl_Factory create(
      Provider<TestTokenRepository> testsRepositoryProvider) {
        return new TemporaryTestTokenUseCaseImpl_Factory(testsRepositoryProvider);
    }

    /**
     * The parameter is a TestTokenRepository, whatever its name suggests.
     */
    public static TemporaryTestTokenUseCaseImpl newInstance(
            TestTokenRepository testsRepository) {
        return new TemporaryTestTokenUseCaseImpl(testsRepository);
    }
}
