package com.valmerex.app.viewmodels

import androidx.arch.core.util.Function

import com.valmerex.core.common.entities.Event
import com.valmerex.core.common.entities.asEvent
import com.valmerex.utilities.model.Result

import timber.log.Timber

/**
 * Converts the internal recording finished [Event] into a successful [Result] event
 * carrying the recording directory, intended for clients.
 */
class RecordingViewModelStopRecordingInvokeSuspendInlinedMapClosure1x1 : Function<Any?, Any?> {

    override fun apply(input: Any?): Any {
        // Throws ClassCastException if the mapped source emits anything other than an Event.
        val event = input as Event<*>
        Timber.d("received recording finished event: ${event.peekContent()}, sending result back to the client")
        // A null directory becomes an empty string, so clients always receive a success, never a
        // failure.
        return Result.success(event.peekContent() as String? ?: "").asEvent()
    }

}
