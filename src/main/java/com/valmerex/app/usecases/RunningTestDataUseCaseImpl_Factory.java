/*
 * Creates RunningTestDataUseCaseImpl objects for Dagger from a TestResultsRepository provider. The
 * repository is obtained only when get() is called, then passed to newInstance, which calls the
 * constructor.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.TestResultsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RunningTestDataUseCaseImpl_Factory implements Factory<RunningTestDataUseCaseImpl> {
    private final Provider<TestResultsRepository> testResultsRepositoryProvider;

    public RunningTestDataUseCaseImpl_Factory(
            Provider<TestResultsRepository> testResultsRepositoryProvider) {
        this.testResultsRepositoryProvider = testResultsRepositoryProvider;
    }

    @Override
    public RunningTestDataUseCaseImpl get() {
        // Returns a new use case per call, built around whatever repository the provider returns
        // at that moment.
        return newInstance(testResultsRepositoryProvider.get());
    }

    public static RunningTestDataUseCaseImpl_Factory create(
            Provider<TestResultsRepository> testResultsRepositoryProvider) {
        return new RunningTestDataUseCaseImpl_Factory(testResultsRepositoryProvider);
    }

    /**
     * Constructor shortcut for callers holding a repository.
     */
    public static RunningTestDataUseCaseImpl newInstance(
            TestResultsRepository testResultsRepository) {
        return new RunningTestDataUseCaseImpl(testResultsRepository);
    }
}
