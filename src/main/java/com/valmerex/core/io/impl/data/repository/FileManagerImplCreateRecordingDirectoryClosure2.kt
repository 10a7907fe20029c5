package com.valmerex.core.io.impl.data.repository

import android.os.Environment
import com.valmerex.utilities.extensions.isExternalStorageWritable
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.File

/**
 * Creates a new directory for recording data.
 *
 * @property filePath the path under the tests folder where the specific folder needs to be created.
 * @return the absolute path of the created folder including "/" at the end in case of a successful operation, otherwise a corresponding error.
 */
internal class FileManagerImplCreateRecordingDirectoryClosure2(
    private val filePath: String
) : suspend (CoroutineScope) -> Result<String> {

    override suspend fun invoke(scope: CoroutineScope): Result<String> {
        Timber.d("creating recording directory under: $filePath")
        // Both failure paths return a failed Result holding IllegalArgumentException instead of
        // throwing.
        if (isExternalStorageWritable()) {
            // filePath is appended directly after "Tests" with no separator, so it needs a leading
            // "/". For example, "/run1" gives ".../Samplehub/Tests/run1".
            val saveDirectory = File(
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)}/Samplehub/Tests${filePath}"
            )
            // An existing folder is reused as is; mkdirs also creates any missing parent folders.
            if (saveDirectory.exists() || saveDirectory.mkdirs()) {
                Timber.d("created save directory: $saveDirectory")
                var saveDirectoryAbsolutePath = saveDirectory.absolutePath
                // Callers get a path ending in "/", so file names can be appended directly. For
                // example, ".../Tests/run1" becomes ".../Tests/run1/".
                if (!saveDirectoryAbsolutePath.endsWith("/")) {
                    saveDirectoryAbsolutePath += "/"
                }
                return Result.success(saveDirectoryAbsolutePath)
            } else {
                val errorMessage =
                    "could not create a folder under: ${saveDirectory.absolutePath}, failed to initialize recording directory"
                Timber.w(errorMessage)
                return Result.failure(IllegalArgumentException(errorMessage))
            }
        } else {
            val errorMessage = "storage state is not mounted"
            Timber.w(errorMessage)
            return Result.failure(IllegalArgumentException(errorMessage))
        }
    }
}
