/*
 * Declares the suspending file operations for recording data: creating, listing, validating,
 * renaming and deleting recording files and directories, addressed by directory path strings or
 * File objects.
 */
package com.valmerex.core.io.api.domain.repository

import java.io.File

interface FileManager {
    suspend fun renameFilesToCompressedNames(
        directory: String,
    ): Boolean

    suspend fun isFileValid(
        file: File,
    ): Boolean

    suspend fun createTemporaryInstallationFile(): String

    /**
     * forceDelete defaults to false here and in deleteMultipleFiles, so callers that omit it get
     * the non-forced deletion path.
     */
    suspend fun deleteRecordingDirectory(
        directory: String,
        forceDelete: Boolean = false
    ): Boolean

    suspend fun getRecordingFilesFromDirectory(directory: String): Pair<List<File>, List<File>>

    suspend fun getVideoRecordingFilesFromDirectory(directory: String): List<File>

    suspend fun getAudioFilesFromDirectory(directory: String): List<File>

    suspend fun createRecordingDirectory(filePath: String): Result<String>

    suspend fun deleteMultipleFiles(
        filesToDelete: List<File>,
        forceDelete: Boolean = false
    ): Boolean
}
