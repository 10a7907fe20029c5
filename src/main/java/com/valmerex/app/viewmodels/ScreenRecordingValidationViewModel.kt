package com.valmerex.app.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valmerex.app.model.RecordingValidationResult
import com.valmerex.app.usecases.SampleScreenRecordingFilesUseCase
import com.valmerex.core.architecture.android.BaseViewModel
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel to handle events related to
 * the screen recording checks on the app.
 */

class ScreenRecordingValidationViewModel @Inject constructor(
    private val sampleScreenRecordingFilesUseCase: SampleScreenRecordingFilesUseCase
): BaseViewModel() {

    /**
     * Private mutable live data to handle the event
     * whenever the screen recording check result(pass/fail)
     * is received.
     */
    private val _recordingValidationResult = MutableLiveData<Event<RecordingValidationResult>>()

    /**
     * Public immutable live data to handle the event
     * whenever the screen recording check result(pass/fail)
     * is received.
     */
    val recordingValidationResult: LiveData<Event<RecordingValidationResult>> = _recordingValidationResult

    /**
     * Function to run pre-test check for
     * screen recording files.
     */
    fun checkSampleRecording(directoryPath: String) {

        // viewModelScope cancels this coroutine when the ViewModel is cleared, so a check still
        // running at that point never posts a result.
        viewModelScope.launch {

            Timber.d("checking screen recording files validity")

            // Every call launches its own check, so overlapping calls can post more than one
            // result, and the one that finishes last is left as the value.
            val checkResult = sampleScreenRecordingFilesUseCase
                .verifyRecordingFiles(directoryPath)

            Timber.d("received screen recording check result: $checkResult")

            // Setting value directly is allowed because viewModelScope runs on the main thread.
            _recordingValidationResult.value = checkResult.asEvent()
        }
    }
}
