package com.valmerex.core.io.impl.data.repository

import com.valmerex.utilities.FileUtils
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.File

/**
 * Deletes files from the provided list. If build is debug and [forceDelete] is not forced, it doesn't delete anything.
 * @property forceDelete whether deletion needs to be performed even if the app build is debug.
 * @property filesToDelete the list of [File] objects to be deleted.
 * @return whether the operation was completely successful, i.e. if all provided files were deleted, otherwise false.
 */
internal class FileManagerImplDeleteMultipleFilesClosure2(
    private val forceDelete: Boolean,
    private val filesToDelete: List<File>,
    private val fileManager: FileManagerImpl
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Timber.d("deleting multiple files (force delete: $forceDelete): ${filesToDelete.map { it.absolutePath }}")
        // In a debug build without force, nothing is touched and true is returned, so callers
        // cannot tell a skip from a deletion.
        if (fileManager.buildConfigProvider.isDebug && !forceDelete) {
            Timber.d("current config is debug one, not deleting files")
            return true
        } else {
            Timber.d("current config is not debug one or force delete required, deleting files")
            // Stops at the first failed deletion: earlier files stay deleted and later ones are
            // not attempted. An empty list returns true.
            filesToDelete.forEach { file ->
                if (!FileUtils.deleteFile(file, fileManager.applicationContext)) {
                    return false
                }
            }
            return true
        }
    }
}
