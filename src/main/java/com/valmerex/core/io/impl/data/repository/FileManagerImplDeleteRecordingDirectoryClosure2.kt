package com.valmerex.core.io.impl.data.repository

import com.valmerex.utilities.FileUtils
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.File

/**
 * Deletes the recording directory with files inside. If build is debug, and [forceDelete] is not forced, it doesn't delete anything.
 * @property forceDelete whether deletion needs to be performed even if the app build is debug.
 * @property directory the folder which contents need to be deleted.
 */
internal class FileManagerImplDeleteRecordingDirectoryClosure2(
    private val forceDelete: Boolean,
    private val directory: String,
    private val fileManager: FileManagerImpl
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Timber.d("deleting screen recording directory (force delete: $forceDelete): $directory")
        // In a debug build without force, the folder is kept and true is returned, just as after a
        // real deletion.
        if (fileManager.buildConfigProvider.isDebug && !forceDelete) {
            Timber.d("current config is debug one, not deleting recording folder")
            return true
        } else {
            Timber.d("current config is not debug one or force delete required, deleting recording folder")
            // The result of deleteFolder is passed back unchanged.
            return FileUtils.deleteFolder(File(directory))
        }
    }
}
