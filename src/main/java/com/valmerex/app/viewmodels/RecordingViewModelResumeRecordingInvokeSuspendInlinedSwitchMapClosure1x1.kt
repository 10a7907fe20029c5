/*
 * Maps each trigger value to a new LiveData that tries to restart recording on the view model's
 * bound record service. It then emits exactly one event: a success holding Unit, or a failure
 * holding a GenericException.
 */
package com.valmerex.app.viewmodels

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData

import com.valmerex.app.exceptions.GenericException
import com.valmerex.core.common.entities.EmptyEvent
import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent

import timber.log.Timber

/**
 * Resumes the screen recording and asynchronously emits a positive or negative event
 * based upon the resume success.
 */
class RecordingViewModelResumeRecordingInvokeSuspendInlinedSwitchMapClosure1x1(
    private val viewModel: RecordingViewModel
) : Function<Any?, LiveData<Event<Result<Unit>>>> {

    override fun apply(input: Any?): LiveData<Event<Result<Unit>>> {
        // The input must be an EmptyEvent; any other value makes the cast throw.
        val event = input as EmptyEvent
        return liveData {
            Timber.d("received recording ready to be resumed event, starting screen recording")
            // A null recordService, meaning no service is bound, falls back to false and so takes
            // the failure branch.
            val isResumed = viewModel.recordService?.startRecord() ?: false
            if (isResumed) {
                Timber.d("successfully resumed screen recording")
                emit(Result.success(Unit).asEvent())
            } else {
                Timber.w("an error occurred while resuming screen recording")
                emit(Result.failure<Unit>(GenericException()).asEvent())
            }
        }
    }

}
