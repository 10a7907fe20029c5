/*
 * Creates RecordingDirectoryCreationUseCaseImpl objects for Dagger from a FileManager provider.
 * The FileManager is fetched only inside get().
 */
package com.valmerex.app.usecases;

import com.valmerex.core.io.api.domain.repository.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingDirectoryCreationUseCaseImpl_Factory implements Factory<RecordingDirectoryCreationUseCaseImpl> {
    private final Provider<FileManager> fileManagerProvider;

    public RecordingDirectoryCreationUseCaseImpl_Factory(Provider<FileManager> fileManagerProvider) {
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public RecordingDirectoryCreationUseCaseImpl get() {
        // Each request reads the provider and builds a new use case around that FileManager.
        return newInstance(fileManagerProvider.get());
    }

    public static RecordingDirectoryCreationUseCaseImpl_Factory create(
      Provider<FileManager> fileManagerProvider) {
        return new RecordingDirectoryCreationUseCaseImpl_Factory(fileManagerProvider);
    }

    /**
     * Direct constructor call for callers that already have a FileManager.
     */
    public static RecordingDirectoryCreationUseCaseImpl newInstance(FileManager fileManager) {
        return new RecordingDirectoryCreationUseCaseImpl(fileManager);
    }
}
