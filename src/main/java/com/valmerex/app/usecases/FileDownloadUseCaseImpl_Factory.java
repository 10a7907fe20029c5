/*
 * Creates FileDownloadUseCaseImpl objects for Dagger from a FileDownloadRepository provider. The
 * repository is looked up only inside get(), so building the factory costs nothing.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.FileDownloadRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileDownloadUseCaseImpl_Factory implements Factory<FileDownloadUseCaseImpl> {
    private final Provider<FileDownloadRepository> fileDownloadRepositoryProvider;

    public FileDownloadUseCaseImpl_Factory(
            Provider<FileDownloadRepository> fileDownloadRepositoryProvider) {
        this.fileDownloadRepositoryProvider = fileDownloadRepositoryProvider;
    }

    @Override
    public FileDownloadUseCaseImpl get() {
        // Each call yields a new use case; the repository it gets depends on the provider's
        // scoping.
        return newInstance(fileDownloadRepositoryProvider.get());
    }

    public static FileDownloadUseCaseImpl_Factory create(
      Provider<FileDownloadRepository> fileDownloadRepositoryProvider) {
        return new FileDownloadUseCaseImpl_Factory(fileDownloadRepositoryProvider);
    }

    /**
     * Bypasses the provider and calls the constructor with the repository given.
     */
    public static FileDownloadUseCaseImpl newInstance(
            FileDownloadRepository fileDownloadRepository) {
        return new FileDownloadUseCaseImpl(fileDownloadRepository);
    }
}
