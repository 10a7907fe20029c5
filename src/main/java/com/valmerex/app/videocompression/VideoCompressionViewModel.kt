/*
 * Starts compression of a recording and turns the status stream into a single success or failure
 * for the UI. runVideoCompression launches in viewModelScope, asks VideoCompressionManager for a
 * status flow and collects it. Finished and Error post a Result wrapped in an Event to
 * videoCompressionStatusLiveData, while InProgress is only logged. isVideoCompressionRunning asks
 * the manager on every read and is never cached.
 */
package com.valmerex.app.videocompression

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerex.app.exceptions.GenericException
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs the compression of the recorded videos before they are uploaded and reports its result.
 */
class VideoCompressionViewModel @Inject constructor(
    private val videoCompressionManager: VideoCompressionManager
) : BaseViewModel() {

    private val _videoCompressionStatusLiveData = MutableLiveData<Event<Result<Unit>>>()
    val videoCompressionStatusLiveData: LiveData<Event<Result<Unit>>> = _videoCompressionStatusLiveData

    /**
     * Reflects the manager's current state each time it is read, so it can change between reads.
     */
    val isVideoCompressionRunning: Boolean
        get() = videoCompressionManager.isCompressionRunning()

    fun runVideoCompression(resultId: Int, recordingDirectory: String) {
        viewModelScope.launch {
            Timber.d("running video compression, result id: $resultId, directory: $recordingDirectory")
            val compressionFlow = videoCompressionManager.runVideoCompression(resultId, recordingDirectory)
            // A null flow is treated as the compression service being unavailable. The observer
            // still gets a failure event instead of none.
            if (compressionFlow == null) {
                Timber.w("video compression service is not available")
                _videoCompressionStatusLiveData.value = Result.failure<Unit>(GenericException()).asEvent()
                return@launch
            }
            // collect suspends until the flow completes or viewModelScope is cancelled, so
            // clearing the view model stops the collection.
            compressionFlow.collect { status ->
                when (status) {
                    is VideoCompressionStatus.InProgress -> Timber.d("video compression progress: $status")
                    is VideoCompressionStatus.Finished -> {
                        Timber.d("video compression finished, successfully: ${status.isSuccessful}")
                        // Setting value from this coroutine works because viewModelScope runs on
                        // the main thread. An unsuccessful Finished and an Error both yield the
                        // same GenericException failure.
                        _videoCompressionStatusLiveData.value = if (status.isSuccessful) {
                            Result.success(Unit).asEvent()
                        } else {
                            Result.failure<Unit>(GenericException()).asEvent()
                        }
                    }
                    VideoCompressionStatus.Error -> {
                        Timber.w("an error occurred while compressing videos")
                        _videoCompressionStatusLiveData.value = Result.failure<Unit>(GenericException()).asEvent()
                    }
                }
            }
        }
    }
}
