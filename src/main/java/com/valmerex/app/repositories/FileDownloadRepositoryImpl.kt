/*
 * Downloads a file from a URL to a local path and reports progress as a cold Flow of
 * FileDownloadInfo. downloadFile fetches the response body on the IO dispatcher and returns it in
 * a Result. handleByteStream reads the body only when the flow is collected, writing 4 KB chunks
 * and emitting size, percent and amount done, all in kilobytes.
 */
package com.valmerex.app.repositories

import com.valmerex.app.api.SuspendApiEndPointInterface
import com.valmerex.app.model.FileDownloadInfo
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.extensions.safeApiCall
import com.valmerex.utilities.model.Result
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import timber.log.Timber

class FileDownloadRepositoryImpl @Inject constructor(
    private val suspendApiEndPointInterface: SuspendApiEndPointInterface,
    private val appDispatchers: AppDispatchers,
) : FileDownloadRepository {
    override suspend fun downloadFile(
        fileUrl: String,
        fileOutputPath: String,
    ): Result<Flow<FileDownloadInfo>> = withContext(appDispatchers.IO) {
        Timber.d("initializing download process, download url: $fileUrl, output path: $fileOutputPath")

        // Only the request happens here; the body is read later, when the caller collects the
        // returned flow.
        safeApiCall(coroutineContext = appDispatchers.IO) {
            return@safeApiCall suspendApiEndPointInterface.downloadFile(url = fileUrl)
                .let { handleByteStream(body = it, fileOutputPath = fileOutputPath) }
        }
    }

    private fun handleByteStream(body: ResponseBody, fileOutputPath: String): Flow<FileDownloadInfo> =
        flow<FileDownloadInfo> {
            // Whole kilobytes, truncated. An unknown length of -1 gives 0, so
            // calculateTotalProgress reports 0 throughout.
            val totalFileSize = (body.contentLength() / 1024).toInt()
            var totalDownloadedBytes = 0.toLong()

            // Percent of the kilobyte total: 512 of 2048 KB gives 25.
            fun calculateTotalProgress(): Int =
                if (totalFileSize <= 0) 0 else (totalDownloadedBytes * 100 / totalFileSize).toInt()

            fun createUpdatedProgressInfo(updatedProgress: Int): FileDownloadInfo {
                return FileDownloadInfo(
                    totalFileSize,
                    updatedProgress,
                    totalDownloadedBytes.toInt()
                )
            }

            body.byteStream().use { inputStream ->
                FileOutputStream(File(fileOutputPath)).use { outputStream ->
                    Timber.i("downloading file, total bytes: ${body.contentLength()}")
                    
                    val data = ByteArray(4 * 1024)
                    var count: Int
                    while (inputStream.read(data).also { count = it } != -1) {
                        // Adds whole kilobytes per read, so a full 4096-byte buffer adds 4.
                        totalDownloadedBytes += count / 1024
                        // Progress is emitted before the chunk is written to the file.
                        emit(createUpdatedProgressInfo(calculateTotalProgress()))
                        outputStream.write(data, 0, count)
                    }
                }
            }

            // Ensures a final 100 emission, for example when the size was unknown and progress
            // stayed at 0.
            if (calculateTotalProgress() != 100) {
                emit(createUpdatedProgressInfo(100))
            }

            Timber.i("download completed, file path: $fileOutputPath")
        }.onEach { Timber.d("file download progress: $it") }
            .flowOn(appDispatchers.IO)
}
