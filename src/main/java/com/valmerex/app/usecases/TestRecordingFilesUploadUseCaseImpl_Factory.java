/*
 * Builds TestRecordingFilesUploadUseCaseImpl objects for Dagger from two providers: an upload
 * repository and a FileManager. create only stores them. get() reads the upload-repository
 * provider first, then the FileManager provider, and passes both to newInstance, which calls the
 * constructor in that order.
 */
package com.valmerex.app.usecases;

import com.valmerex.app.repositories.TestFilesUploadRepository;
import com.valmerex.core.io.api.domain.repository.FileManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TestRecordingFilesUploadUseCaseImpl_Factory implements Factory<TestRecordingFilesUploadUseCaseImpl> {
    private final Provider<TestFilesUploadRepository> testFilesUploadRepositoryProvider;

    private final Provider<FileManager> fileManagerProvider;

    public TestRecordingFilesUploadUseCaseImpl_Factory(
            Provider<TestFilesUploadRepository> testFilesUploadRepositoryProvider,
            Provider<FileManager> fileManagerProvider) {
        this.testFilesUploadRepositoryProvider = testFilesUploadRepositoryProvider;
        this.fileManagerProvider = fileManagerProvider;
    }

    @Override
    public TestRecordingFilesUploadUseCaseImpl get() {
        // The upload repository is fetched before the FileManager, and a separate use case is
        // returned on each call.
        return newInstance(testFilesUploadRepositoryProvider.get(), fileManagerProvider.get());
    }

    public static TestRecordingFilesUploadUseCaseImpl_Factory create(
            Provider<TestFilesUploadRepository> testFilesUploadRepositoryProvider,
            Provider<FileManager> fileManagerProvider) {
        return new TestRecordingFilesUploadUseCaseImpl_Factory(testFilesUploadRepositoryProvider, fileManagerProvider);
    }

    /**
     * Argument order follows the constructor, upload repository then FileManager, so callers
     * holding both can build the use case without providers.
     */
    public static TestRecordingFilesUploadUseCaseImpl newInstance(
            TestFilesUploadRepository testFilesUploadRepository, FileManager fileManager) {
        return new TestRecordingFilesUploadUseCaseImpl(testFilesUploadRepository, fileManager);
    }
}
