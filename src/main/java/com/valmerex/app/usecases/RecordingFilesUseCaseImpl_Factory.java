/*
 * Creates RecordingFilesUseCaseImpl objects for Dagger, each built around a FileManager taken from
 * the stored provider.
 */
package com.valmerex.app.usecases;

import com.valmerex.core.io.api.domain.repository.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecordingFilesUseCaseImpl_Factory implements Factory<RecordingFilesUseCaseImpl> {
    private final Provider<FileManager> fileManagerProvider;

    public RecordingFilesUseCaseImpl_Factory(Provider<FileManager> fileManagerProvider) {
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public RecordingFilesUseCaseImpl get() {
        // The provider is read per call, and no use case is kept between calls.
        return newInstance(fileManagerProvider.get());
    }

    public static RecordingFilesUseCaseImpl_Factory create(
      Provider<FileManager> fileManagerProvider) {
        return new RecordingFilesUseCaseImpl_Factory(fileManagerProvider);
    }

    /**
     * Skips the provider and passes the given FileManager to the constructor.
     */
    public static RecordingFilesUseCaseImpl newInstance(FileManager fileManager) {
        return new RecordingFilesUseCaseImpl(fileManager);
    }
}
