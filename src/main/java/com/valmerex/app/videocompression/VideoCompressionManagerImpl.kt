/*
 * Binds to VideoCompressionService when needed and passes compression requests to it, handing
 * callers the service's shared status flow. The bound service reference and the
 * serviceConnectionFlow boolean are shared state. The connection callbacks set them,
 * runVideoCompression waits on the flow after binding, and cancelVideoCompression clears both
 * after stopping and unbinding. Deleting leftover files goes through FileManager and does not
 * touch the service.
 */
package com.valmerex.app.videocompression

import android.content.Context
import android.content.Intent
import com.valmerex.core.io.api.domain.repository.FileManager
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.DefaultServiceConnection
import com.valmerex.utilities.extensions.getSpecificFilesFromDirectory
import com.valmerex.utilities.extensions.safeUnbindService
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.SharedFlow
import timber.log.Timber

/**
 * The implementation of video compression manager.
 *
 * @see VideoCompressionManager for more information.
 */
class VideoCompressionManagerImpl @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val appDispatchers: AppDispatchers,
    private val fileManager: FileManager,
) : VideoCompressionManager {
    // Initializing service-related variables.
    private var videoCompressionService: VideoCompressionService? = null
    /**
     * True while connected; runVideoCompression suspends on it until the binder arrives.
     */
    private val serviceConnectionFlow = MutableStateFlow(false)
    /**
     * If the binder is not a VideoCompressionServiceBinder, the service stays null but the flow
     * still turns true, so runVideoCompression resumes and returns null.
     */
    private val serviceConnection = DefaultServiceConnection(
        onServiceConnected = { _, binder ->
            Timber.d("initialized connection to VideoCompressionService")
            val compressionServiceBinder = binder as? VideoCompressionService.VideoCompressionServiceBinder
            videoCompressionService = compressionServiceBinder?.getVideoCompressionService()

            serviceConnectionFlow.value = true
        },
        onServiceDisconnected = { _ ->
            Timber.d("VideoCompressionService got disconnected")
            videoCompressionService = null
            serviceConnectionFlow.value = false
        }
    )

    /**
     * Reports false when no service is bound.
     */
    override fun isCompressionRunning(): Boolean {
        return videoCompressionService?.isCompressionGoing ?: false
    }

    override suspend fun runVideoCompression(
        resultId: Int,
        recordingDirectoryPath: String
    ): Flow<VideoCompressionStatus>? {
        return withContext(appDispatchers.IO) {
            Timber.d("running video compression")
            // Binding happens only when there is no service reference, so an already connected
            // service is reused.
            if (videoCompressionService == null) {
                Timber.d("video compression service is null, initializing it")

                val startServiceIntent = Intent(applicationContext, VideoCompressionService::class.java).apply {
                    action = null
                    flags = -1
                }
                // When bindService returns false, the wait is skipped and the service stays null,
                // so the method returns null instead of suspending.
                if (applicationContext.bindService(startServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)) {
                    // Suspending until the service is connected.
                    serviceConnectionFlow.first { it }
                }

                Timber.d("successfully initialized video compression service")
            }

            // Stays null when no service became available; otherwise it is set to the service's
            // callbackFlow after compression is started.
            var output: SharedFlow<VideoCompressionStatus>? = null
            val service = videoCompressionService
            if (service != null) {
                Timber.d("starting video compression execution")
                service.startVideoCompression(resultId, recordingDirectoryPath)

                output = service.callbackFlow
            }

            output
        }
    }

    override suspend fun deleteCorruptedCompressedFiles(recordingDirectoryPath: String) {
        Timber.d("deleting corrupted compressed files")
        // Collects the files in the directory that match the "compressed" name filter and hands
        // them to FileManager in one batch.
        File(recordingDirectoryPath)
            .getSpecificFilesFromDirectory(onlySpecificFileName = "compressed")
            .let { fileManager.deleteMultipleFiles(it) }
    }

    override fun cancelVideoCompression() {
        Timber.d("cancelling video compression")
        // Stops the service through both its own stopSelf and stopService, then unbinds. Resetting
        // the fields afterwards makes the next runVideoCompression bind again.
        videoCompressionService?.stopSelf()
        applicationContext.stopService(
            Intent(applicationContext, VideoCompressionService::class.java).apply {
                action = null
                flags = -1
            }
        )
        applicationContext.safeUnbindService(serviceConnection)
        videoCompressionService = null
        serviceConnectionFlow.value = false
    }
}
