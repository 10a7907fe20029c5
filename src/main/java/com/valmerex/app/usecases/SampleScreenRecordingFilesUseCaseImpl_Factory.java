/*
 * Creates SampleScreenRecordingFilesUseCaseImpl objects for Dagger from a FileManager provider,
 * which is read only in get().
 */
package com.valmerex.app.usecases;

import com.valmerex.core.io.api.domain.repository.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SampleScreenRecordingFilesUseCaseImpl_Factory implements Factory<SampleScreenRecordingFilesUseCaseImpl> {
    private final Provider<FileManager> fileManagerProvider;

    public SampleScreenRecordingFilesUseCaseImpl_Factory(Provider<FileManager> fileManagerProvider) {
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public SampleScreenRecordingFilesUseCaseImpl get() {
        // Each call reads the provider and wraps the result in a new use case.
        return newInstance(fileManagerProvider.get());
    }

    public static SampleScreenRecordingFilesUseCaseImpl_Factory create(
      Provider<FileManager> fileManagerProvider) {
        return new SampleScreenRecordingFilesUseCaseImpl_Factory(fileManagerProvider);
    }

    /**
     * Builds the use case directly from a FileManager the caller already has.
     */
    public static SampleScreenRecordingFilesUseCaseImpl newInstance(FileManager fileManager) {
        return new SampleScreenRecordingFilesUseCaseImpl(fileManager);
    }
}
