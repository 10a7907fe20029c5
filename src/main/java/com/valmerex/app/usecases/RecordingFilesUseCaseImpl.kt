/*
 * Wraps FileManager's recording directory operations and logs each Boolean outcome before
 * returning it unchanged.
 */
package com.valmerex.app.usecases

import com.valmerex.core.io.api.domain.repository.FileManager

import javax.inject.Inject

import timber.log.Timber

class RecordingFilesUseCaseImpl @Inject constructor(
    private val fileManager: FileManager
) : BaseUseCase(), RecordingFilesUseCase {

    /**
     * FileManager returns a pair whose two parts may each be null or empty. The directory counts
     * as holding files when either part has content, so (null, empty) gives false and (null, one
     * item) gives true.
     */
    override suspend fun doesDirectoryContainFiles(directory: String): Boolean =
        fileManager.getRecordingFilesFromDirectory(directory)
            .run { !(first.isNullOrEmpty() && second.isNullOrEmpty()) }
            .apply { Timber.d("does directory ($directory) contain files: $this") }

    override suspend fun deleteDirectory(directory: String): Boolean =
        fileManager.deleteRecordingDirectory(directory)
            .apply { Timber.d("directory deletion result: $this") }

    override suspend fun renameFilesToCompressedNames(directory: String): Boolean =
        fileManager.renameFilesToCompressedNames(directory)
            .apply { Timber.d("files renaming result: $this") }
}
