/*
 * Builds RecordingRecoveryUseCaseImpl objects for Dagger from two repository providers, one for
 * test results and one for tests. create only stores the providers. get() reads the test-results
 * provider first, then the tests provider, and passes both to newInstance in that order, which is
 * the constructor's order.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.TestResultsRepository;
import com.valmerex.app.repositories.TestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingRecoveryUseCaseImpl_Factory implements Factory<RecordingRecoveryUseCaseImpl> {
    private final Provider<TestResultsRepository> testResultsRepositoryProvider;

    private final Provider<TestsRepository> testsRepositoryProvider;

    public RecordingRecoveryUseCaseImpl_Factory(
            Provider<TestResultsRepository> testResultsRepositoryProvider,
            Provider<TestsRepository> testsRepositoryProvider) {
        this.testResultsRepositoryProvider = testResultsRepositoryProvider;
        this.testsRepositoryProvider = testsRepositoryProvider;
    }

    @Override
    public RecordingRecoveryUseCaseImpl get() {
        // Both providers are read anew on each call, so every call returns a separate use case.
        return newInstance(testResultsRepositoryProvider.get(), testsRepositoryProvider.get());
    }

    public static RecordingRecoveryUseCaseImpl_Factory create(
            Provider<TestResultsRepository> testResultsRepositoryProvider,
            Provider<TestsRepository> testsRepositoryProvider) {
        return new RecordingRecoveryUseCaseImpl_Factory(testResultsRepositoryProvider, testsRepositoryProvider);
    }

    /**
     * The test-results repository comes first and the tests repository second; swapping them would
     * not compile, as their types differ.
     */
    public static RecordingRecoveryUseCaseImpl newInstance(
            TestResultsRepository testResultsRepository, TestsRepository testsRepository) {
        return new RecordingRecoveryUseCaseImpl(testResultsRepository, testsRepository);
    }
}
