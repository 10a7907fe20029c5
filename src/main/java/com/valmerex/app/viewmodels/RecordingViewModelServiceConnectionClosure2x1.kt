/*
 * Wires the view model to a freshly connected RecordService. It takes the service from the local
 * binder, copies the result id, recording type and media projection onto it, and installs
 * callbacks that feed directory failures and recording completion back into the view model's
 * LiveData and side-effect flow. Preparation handling is then triggered whether or not a service
 * was obtained.
 */
package com.valmerex.app.viewmodels

import android.content.ComponentName
import android.os.IBinder

import androidx.lifecycle.viewModelScope

import com.valmerex.app.services.RecordService
import com.valmerex.app.services.RecordServiceCallback
import com.valmerex.app.services.RecordServiceDirectoryCallback
import com.valmerex.core.common.entities.EmptyEvent
import com.valmerex.core.common.entities.Event

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Handles what happens when [RecordService] is connected.
 */
internal class RecordingViewModelServiceConnectionClosure2x1(
    private val viewModel: RecordingViewModel
) : (ComponentName?, IBinder?) -> Unit {

    override fun invoke(name: ComponentName?, binder: IBinder?) {
        Timber.d("record service service connected")
        // The safe cast yields null for a null or foreign binder, so the apply block is skipped
        // and recordService stays null.
        viewModel.recordService = (binder as? RecordService.LocalBinder)?.recordService
        viewModel.recordService?.apply {
            videoResultId = viewModel.resultId.resultId
            recordingType = viewModel.recordingType
            mediaProjection = viewModel.mediaProjection
            directoryCallback = object : RecordServiceDirectoryCallback {
                override fun onCreatingDirectoryFailed() {
                    Timber.w("failed to create recording directory")
                    viewModel._onDirectoryCreationFail.value = EmptyEvent()
                    // The failure is also emitted to the side-effect flow; emit suspends, so it
                    // runs in a coroutine on viewModelScope.
                    viewModel.viewModelScope.launch {
                        viewModel._recordingSideEffectsFlow.emit(
                            RecordingViewModel.RecordingSideEffects.DirectoryCreationFailed
                        )
                    }
                }
            }
            recordServiceCallback = object : RecordServiceCallback {
                override fun onRecordResumed() {
                    Timber.d("on recording resumed")
                }

                override fun onRecordingFinished(directoryPath: String?) {
                    Timber.d("on recording finished")
                    // A null directoryPath throws here, before the finished event is posted.
                    viewModel.recordingDirectory = directoryPath!!
                    viewModel._onRecordingFinished.value = Event(directoryPath)
                }

                override fun onRecordStopFailed(t: Throwable) {
                    Timber.d("on recording stop failed")
                }

            }
        }
        viewModel.handlePreparationState()
    }

}
