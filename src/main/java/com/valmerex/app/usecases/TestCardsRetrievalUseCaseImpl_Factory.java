/*
 * Produces TestCardsRetrievalUseCaseImpl objects for Dagger from a TestsRepository provider, read
 * only when get() runs.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.TestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestCardsRetrievalUseCaseImpl_Factory implements Factory<TestCardsRetrievalUseCaseImpl> {
    private final Provider<TestsRepository> testsRepositoryProvider;

    public TestCardsRetrievalUseCaseImpl_Factory(Provider<TestsRepository> testsRepositoryProvider) {
        this.testsRepositoryProvider = testsRepositoryProvider;
    }

    @Override
    public TestCardsRetrievalUseCaseImpl get() {
        // Every call asks the provider again and returns a new use case around that repository.
        return newInstance(testsRepositoryProvider.get());
    }

    public static TestCardsRetrievalUseCaseImpl_Factory create(
            Provider<TestsRepository> testsRepositoryProvider) {
        return new TestCardsRetrievalUseCaseImpl_Factory(testsRepositoryProvider);
    }

    /**
     * Direct constructor call for callers that already hold the repository.
     */
    public static TestCardsRetrievalUseCaseImpl newInstance(TestsRepository testsRepository) {
        return new TestCardsRetrievalUseCaseImpl(testsRepository);
    }
}
