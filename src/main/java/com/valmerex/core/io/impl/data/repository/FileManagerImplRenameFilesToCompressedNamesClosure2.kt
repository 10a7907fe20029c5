/*
 * Renames each video file under a directory by prefixing its name with compressed_output_,
 * stopping at the first failed rename.
 */
package com.valmerex.core.io.impl.data.repository

import com.valmerex.utilities.extensions.getSpecificFilesFromDirectory
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.File

/**
 * Adds the "compressed_output_" prefix to the video files under [directory].
 *
 * @return true if operation was successful, false otherwise.
 */
internal class FileManagerImplRenameFilesToCompressedNamesClosure2(
    private val directory: String,
    private val fileManager: FileManagerImpl
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Timber.d("renaming files under: $directory directory")
        // Files are selected by the manager's videoFileFormat, with rejectSpecificFileName set to
        // compressed.
        File(directory).getSpecificFilesFromDirectory(
            fileManager.videoFileFormat,
            rejectSpecificFileName = "compressed"
        ).forEach { file ->
            if (!file.renameTo(
                    File(file.parent + "/compressed_output_" + file.name)
                )
            ) {
                Timber.w("error renaming file: ${file.name}")
                // Files renamed earlier in the loop keep their new names, so false can mean a
                // partly renamed directory.
                return false
            }
        }
        // An empty file list also returns true.
        return true
    }
}
