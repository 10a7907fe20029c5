/*
 * Creates DeepLinkingUseCaseImpl objects for Dagger from a single DeepLinkingRepository provider,
 * reading the provider only when a use case is requested.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.DeepLinkingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkingUseCaseImpl_Factory implements Factory<DeepLinkingUseCaseImpl> {
    private final Provider<DeepLinkingRepository> deepLinkingRepositoryProvider;

    public DeepLinkingUseCaseImpl_Factory(
            Provider<DeepLinkingRepository> deepLinkingRepositoryProvider) {
        this.deepLinkingRepositoryProvider = deepLinkingRepositoryProvider;
    }

    @Override
    public DeepLinkingUseCaseImpl get() {
        // The repository is fetched at request time, not when the factory is built, and wrapped in
        // a new use case.
        return newInstance(deepLinkingRepositoryProvider.get());
    }

    public static DeepLinkingUseCaseImpl_Factory create(
      Provider<DeepLinkingRepository> deepLinkingRepositoryProvider) {
        return new DeepLinkingUseCaseImpl_Factory(deepLinkingRepositoryProvider);
    }

    /**
     * Constructor shortcut for callers that already hold a repository.
     */
    public static DeepLinkingUseCaseImpl newInstance(DeepLinkingRepository deepLinkingRepository) {
        return new DeepLinkingUseCaseImpl(deepLinkingRepository);
    }
}
