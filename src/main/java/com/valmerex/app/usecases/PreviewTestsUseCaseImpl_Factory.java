/*
 * Builds PreviewTestsUseCaseImpl objects for Dagger from a TestsRepository provider and a
 * DeepLinkingRepository provider. create stores both providers without reading them. get() reads
 * them in constructor order and passes both values to newInstance, which calls the constructor.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.DeepLinkingRepository;
import com.valmerex.app.repositories.TestsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreviewTestsUseCaseImpl_Factory implements Factory<PreviewTestsUseCaseImpl> {
    private final Provider<TestsRepository> testsRepositoryProvider;

    private final Provider<DeepLinkingRepository> deepLinkingRepositoryProvider;

    public PreviewTestsUseCaseImpl_Factory(Provider<TestsRepository> testsRepositoryProvider,
            Provider<DeepLinkingRepository> deepLinkingRepositoryProvider) {
        this.testsRepositoryProvider = testsRepositoryProvider;
        this.deepLinkingRepositoryProvider = deepLinkingRepositoryProvider;
    }

    @Override
    public PreviewTestsUseCaseImpl get() {
        // The tests repository is fetched before the deep-linking repository, matching the
        // constructor's parameter order, and a new use case is made on each call.
        return newInstance(testsRepositoryProvider.get(), deepLinkingRepositoryProvider.get());
    }

    public static PreviewTestsUseCaseImpl_Factory create(
            Provider<TestsRepository> testsRepositoryProvider,
            Provider<DeepLinkingRepository> deepLinkingRepositoryProvider) {
        return new PreviewTestsUseCaseImpl_Factory(testsRepositoryProvider, deepLinkingRepositoryProvider);
    }

    /**
     * Parameter order must match the constructor: tests repository first, deep-linking repository
     * second.
     */
    public static PreviewTestsUseCaseImpl newInstance(TestsRepository testsRepository,
            DeepLinkingRepository deepLinkingRepository) {
        return new PreviewTestsUseCaseImpl(testsRepository, deepLinkingRepository);
    }
}
