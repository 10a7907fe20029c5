/*
 * Declares checks and actions on a recording directory: whether it holds files, deleting it, and
 * renaming its files.
 */
package com.valmerex.app.usecases

interface RecordingFilesUseCase {

    suspend fun doesDirectoryContainFiles(directory: String): Boolean

    suspend fun deleteDirectory(directory: String): Boolean

    suspend fun renameFilesToCompressedNames(directory: String): Boolean
}
