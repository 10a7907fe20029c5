package com.valmerex.core.io.impl.data.repository

import android.content.Context
import android.os.Environment
import com.valmerex.core.io.api.domain.repository.FileManager
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.BuildConfigProvider
import com.valmerex.utilities.FileUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Every public method switches to appDispatchers.default or appDispatchers.io, so callers may
 * invoke them from the main thread.
 */
class FileManagerImpl @Inject constructor(
    private val audioFileFormat: String,
    internal val videoFileFormat: String,
    @ApplicationContext internal val applicationContext: Context,
    private val appDispatchers: AppDispatchers,
    internal val buildConfigProvider: BuildConfigProvider,
) : FileManager {

    /**
     * Prepares a temporary file inside the OS's public downloads directory, used to download the
     * application to test.
     *
     * @return The absolute path of the temporary file.
     */
    override suspend fun createTemporaryInstallationFile(): String = withContext(appDispatchers.default) {
        // getExternalStoragePublicDirectory is deprecated from API 29, so the warning is
        // suppressed. The file name is fixed, so every call targets the same path under
        // Downloads/Valmerex.
        @Suppress("DEPRECATION")
        val outputFile = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() +
                "/Valmerex/app_to_test.apk",
        )
        // delete it in case it exists
        if (outputFile.exists()) {
            Timber.d("download output file already exists, deleting it")
            // A leftover file from an earlier download is removed so the new download starts from
            // an empty file. A failure is only logged and does not stop the method.
            if (FileUtils.deleteFile(outputFile, applicationContext)) {
                Timber.d("download output file was successfully deleted")
            } else {
                Timber.w("an error occurred while deleting download output file")
            }
        }
        // recreate the parent folder in case it does not exist
        if (!outputFile.parentFile.exists()) {
            Timber.w("download directory does not exist, recreating it")
            // mkdirs also creates Downloads itself if it is missing. A false result is only
            // logged, like the delete above.
            if (outputFile.parentFile.mkdirs()) {
                Timber.d("successfully created download directory")
            } else {
                Timber.w("an error occurred while recreating download directory")
            }
        }
        // The APK file itself is never created here. Only its folder is ensured, and the caller
        // writes the download to this path. The path is returned even if the delete or mkdirs
        // above failed.
        return@withContext outputFile.absolutePath
    }

    /**
     * Creates the directory meant to contain the recordings of a particular user at [filePath].
     *
     * @param filePath Path of the directory which is meant to contain the recordings of a particular
     * user.
     * @return The result of the operation, holding the directory path on success.
     */
    override suspend fun createRecordingDirectory(filePath: String): Result<String> =
        withContext(appDispatchers.default, FileManagerImplCreateRecordingDirectoryClosure2(filePath))

    /**
     * Retrieves the audio and video files from the recordings directory relative to the provided
     * [directory].
     *
     * @param directory Absolute path of a user's screen recordings directory.
     * @return A non-null, possibly empty pair (first = audio files, second = video files).
     */
    override suspend fun getRecordingFilesFromDirectory(directory: String): Pair<List<File>, List<File>> =
        withContext(appDispatchers.io) {
            Timber.d("getting recording files ($audioFileFormat, $videoFileFormat) from directory ($directory)")
            // FileUtils.getRecordings may return null. That case maps to two empty lists, so
            // callers always get a non-null pair.
            FileUtils.getRecordings(directory, audioFileFormat, videoFileFormat) ?:
            Pair(listOf(), listOf())
        }.also {
            // The count shown is the size of the audio list (first) only, not the total of both
            // lists.
            Timber.d("successfully retrieved recording files from directory (${it.first.size} items): $it")
        }

    /**
     * Retrieves the files of the [audioFileFormat] from the recordings directory relative to the provided
     * [directory].
     *
     * @param directory Absolute path of a user's screen recordings directory.
     * @return A non-null, possibly empty list of files.
     */
    override suspend fun getAudioFilesFromDirectory(directory: String): List<File> =
        withContext(appDispatchers.io) {
            Timber.d("getting audio files ($audioFileFormat) from directory ($directory)")
            // This reuses the combined lookup, so both formats are listed and only the audio half
            // is kept. It is the same filtering as getRecordingFilesFromDirectory.
            getRecordingFilesFromDirectory(directory).first ?: listOf()
        }.also {
            Timber.d("successfully extracted audio files from directory: $it")
        }

    /**
     * Retrieves the files of the [videoFileFormat] from the recordings directory relative to the provided
     * [directory].
     *
     * @param directory Absolute path of a user's screen recordings directory.
     * @return A non-null, possibly empty list of files.
     */
    override suspend fun getVideoRecordingFilesFromDirectory(directory: String): List<File> =
        withContext(appDispatchers.io) {
            Timber.d("getting video files ($videoFileFormat) from directory ($directory)")
            // Same as the audio variant, except the video half (second) is kept.
            getRecordingFilesFromDirectory(directory).second ?: listOf()
        }.also {
            Timber.d("successfully extracted video files from directory: $it")
        }

    /**
     * Shortcut for deleting a particular screen recording [directory].
     *
     * @param directory Absolute path indicating the directory to be deleted.
     * @param forceDelete Whether the deletion should be forced.
     * @return True if the operation was successful, false otherwise.
     */
    override suspend fun deleteRecordingDirectory(directory: String, forceDelete: Boolean): Boolean =
        withContext(
            appDispatchers.default,
            FileManagerImplDeleteRecordingDirectoryClosure2(forceDelete, directory, this@FileManagerImpl),
        ).also {
            // Only the outcome is logged here. The Boolean from the deletion is returned
            // unchanged.
            if (it) {
                Timber.d("successfully deleted screen recording directory under: $directory")
            } else {
                Timber.w("an error occurred while deleting screen recording directory under: $directory")
            }
        }

    /**
     * Checks whether a [File] is valid.
     *
     * @param file Audio or video recording file.
     * @return True if the file is valid, false otherwise.
     */
    override suspend fun isFileValid(file: File): Boolean =
        withContext(appDispatchers.default, FileManagerImplIsFileValidClosure2(file)).also {
            Timber.d("is file ($file) valid: $it")
        }

    /**
     * Renames the recording files inside [directory] to their compressed names.
     *
     * @param directory Absolute path of where all the recordings and related files
     * for a particular video are located.
     * @return True if the operation was successful, false otherwise.
     */
    override suspend fun renameFilesToCompressedNames(directory: String): Boolean =
        withContext(
            appDispatchers.default,
            FileManagerImplRenameFilesToCompressedNamesClosure2(directory, this@FileManagerImpl),
        )

    /**
     * Deletes multiple files on a background IO thread.
     *
     * @param filesToDelete Files that are meant to be deleted.
     * @param forceDelete Whether the deletion should be forced.
     * @return True if the operation was successful, false otherwise.
     */
    override suspend fun deleteMultipleFiles(
        filesToDelete: List<File>,
        forceDelete: Boolean,
    ): Boolean = withContext(
        appDispatchers.io,
        FileManagerImplDeleteMultipleFilesClosure2(forceDelete, filesToDelete, this@FileManagerImpl),
    ).also {
        // The result covers the whole batch, so the log does not say which file failed.
        if (it) {
            Timber.d("successfully deleted files")
        } else {
            Timber.w("an error occurred while deleting multiple files")
        }
    }

}
