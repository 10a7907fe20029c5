/*
 * Logs the requested path and delegates directory creation to FileManager, passing its
 * kotlin.Result back unchanged. Unlike the other use cases here, it does not extend BaseUseCase.
 */
package com.valmerex.app.usecases

import com.valmerex.core.io.api.domain.repository.FileManager

import javax.inject.Inject

import kotlin.Result

import timber.log.Timber

class RecordingDirectoryCreationUseCaseImpl @Inject constructor(
    private val fileManager: FileManager
) : RecordingDirectoryCreationUseCase {

    override suspend fun createRecordingDirectory(filePath: String): Result<String> {
        Timber.d("creating recording directory under: $filePath")
        return fileManager.createRecordingDirectory(filePath)
    }
}
