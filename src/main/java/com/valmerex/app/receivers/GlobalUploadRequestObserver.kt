/*
 * Turns the upload service's callbacks into one StateFlow of UploadState, plus local broadcasts
 * and a video-upload-status update. onProgress publishes Progress and sometimes broadcasts
 * whole-MB sizes. onError publishes Cancelled or Error and broadcasts an error action. onCompleted
 * publishes Completed unless the same upload already failed or was cancelled. The filtered flows
 * all read that single state, and the callbacks also keep isUploadFinished and uploadPercentage
 * current.
 */
package com.valmerex.app.receivers

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.usecases.TestResultsUpdateUseCase
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import timber.log.Timber

@Singleton
class GlobalUploadRequestObserver @Inject constructor(
    private val testUrl: String,
    private val localBroadcastManager: LocalBroadcastManager,
    private val testResultsUpdateUseCase: TestResultsUpdateUseCase,
    private val coroutineScope: CoroutineScope
) : RequestObserverDelegate {

    /**
     * Set true by onCompleted and onError, so it means the upload is no longer running rather than
     * that it succeeded; each onProgress sets it back to false.
     */
    var isUploadFinished: Boolean = false
    private set

    /**
     * Holds the last progressPercent seen and is never reset when an upload ends.
     */
    private var uploadPercentage: Int = 0

    fun getUploadPercentage() = uploadPercentage

    private val _uploadStateFlow = MutableStateFlow<UploadState>(UploadState.Unknown)
    val uploadStateFlow: StateFlow<UploadState> = _uploadStateFlow.asStateFlow()

    /**
     * Each access builds a new filtered flow over the StateFlow, so a new collector gets the
     * current state at once if it matches the type.
     */
    val uploadProgressFlow: Flow<UploadState.Progress>
        get() = uploadStateFlow.filterIsInstance<UploadState.Progress>()
    val uploadCompletedFlow: Flow<UploadState.Completed>
        get() = uploadStateFlow.filterIsInstance<UploadState.Completed>()
    /**
     * Merges both failure outcomes, while uploadCancelledFlow yields only cancellations.
     */
    val uploadErrorFlow: Flow<UploadState>
        get() = uploadStateFlow.filter { it is UploadState.Error || it is UploadState.Cancelled }

    val uploadCancelledFlow: Flow<UploadState.Cancelled>
        get() = uploadStateFlow.filterIsInstance<UploadState.Cancelled>()

    override fun onCompleted(context: Context, uploadInfo: UploadInfo) {
        // onCompleted also follows onError: a failed or cancelled upload is not a finished one
        val ended = uploadStateFlow.value
        // Comparing uploadId means a failure from an earlier upload cannot suppress a later
        // upload's completion.
        if ((ended is UploadState.Error || ended is UploadState.Cancelled) && ended.uploadInfo.uploadId == uploadInfo.uploadId) return
        Timber.d("(id: ${uploadInfo.uploadId}) Files upload finished")
        Timber.d("test link: ${testUrl}${uploadInfo.uploadId}")

        // Whole kilobytes first, then a float divide: 5,767,168 bytes gives 5632 KB, then 5.5 MB,
        // and any partial kilobyte is dropped.
        val uploadedMb = (uploadInfo.totalBytes / 1024).toFloat() / 1024

        isUploadFinished = true
        _uploadStateFlow.update { UploadState.Completed(uploadInfo) }

        // Reports the final size as both current and total, truncated to whole MB, so 5.5 MB is
        // sent as 5 and 5.
        sendUploadProgressActionBroadcast(uploadedMb.toInt(), uploadedMb.toInt())
        coroutineScope.launch {
            Timber.d("updating video upload status")
            // uploadId must parse as an Int, or toInt throws inside the launched coroutine.
            testResultsUpdateUseCase.updateVideoUploadStatus(uploadInfo.uploadId.toInt(), true)
        }
    }

    override fun onSuccess(context: Context, uploadInfo: UploadInfo, serverResponse: ServerResponse) {

    }

    override fun onError(context: Context, uploadInfo: UploadInfo, exception: Throwable) {
        Timber.e(exception,"(id: ${uploadInfo.uploadId}) Error uploading files: ${exception.message}")

        isUploadFinished = true
        // A user cancellation becomes Cancelled; any other exception becomes Error, carrying the
        // server response only when it is an UploadError.
        if (exception is UserCancelledUploadException) {
            _uploadStateFlow.update { UploadState.Cancelled(uploadInfo) }
        } else {
            _uploadStateFlow.update {
                UploadState.Error(
                    uploadInfo,
                    exception,
                    (exception as? UploadError)?.serverResponse
                )
            }
        }

        // Unlike progress broadcasts, this one carries no additional_parameters.
        sendUploadErrorActionBroadCast()
    }

    override fun onProgress(context: Context, uploadInfo: UploadInfo) {
        // A lower percentage than the stored one is only logged; the new value still replaces it.
        if (uploadInfo.progressPercent < uploadPercentage) Timber.w("upload restarted")
        isUploadFinished = false
        uploadPercentage = uploadInfo.progressPercent

        val uploadedMb = (uploadInfo.uploadedBytes / 1024).toFloat() / 1024
        val totalMb = (uploadInfo.totalBytes / 1024).toFloat() / 1024
        Timber.d(
            "(id: %s) Uploading progress: %.2fmb of %.2fmb (%d%%)",
            uploadInfo.uploadId,
            uploadedMb,
            totalMb,
            uploadInfo.progressPercent
        )

        val uploadedProgressMb = uploadedMb.toInt()

        // The previous state is ignored, so each callback fully replaces it.
        _uploadStateFlow.update {
            UploadState.Progress(uploadInfo, uploadPercentage, uploadedMb, totalMb)
        }

        // Broadcast progress only on non-zero whole multiples of 10 MB
        val isNewState = (uploadedMb/10.0) == 0.0
        // The MB value is truncated before the modulo, so 10.4 MB gives 10 and broadcasts 10,
        // while 12.0 MB gives 2 and sends nothing.
        val everyNextTenth = !isNewState && uploadedProgressMb%10 == 0
        val isValidProgressBroadcastUpload = uploadedMb/10 < 0.7 && uploadedMb/10 > 1f
        if (everyNextTenth && !isValidProgressBroadcastUpload) {
            sendUploadProgressActionBroadcast(uploadedProgressMb, totalMb.toInt())
        }
    }

    override fun onCompletedWhileNotObserving() {

    }

    private fun sendUploadProgressActionBroadcast(currentUploadSize: Int, overallUploadSize: Int) {
        // Receivers must register for this action string and read the user_action extra.
        val intent = Intent("user_actions_intent_filter")
        intent.putExtra(
            "user_action",
            UserActions.USER_ACTION_UPLOADING_PROGRESS
        )
        // The array is ordered current first, then total, both in whole MB.
        intent.putExtra("additional_parameters", intArrayOf(currentUploadSize, overallUploadSize))
        localBroadcastManager.sendBroadcast(intent)
    }

    private fun sendUploadErrorActionBroadCast() {
        val intent = Intent("user_actions_intent_filter")
        intent.putExtra(
            "user_action",
            UserActions.USER_ACTION_UPLOAD_ERROR
        )
        localBroadcastManager.sendBroadcast(intent)
    }
}
