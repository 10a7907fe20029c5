package com.valmerex.app.viewmodels

import androidx.lifecycle.MutableLiveData

import com.valmerex.core.common.entities.Event

/**
 * Creates the [MutableLiveData] of [Event]s that emits the recording directory when the screen
 * recording finished.
 */
internal object RecordingViewModel_onRecordingFinishedClosure2 : () -> MutableLiveData<Event<String>> {

    /**
     * Starts with no value, so observers get nothing until a recording finishes.
     */
    override fun invoke(): MutableLiveData<Event<String>> = MutableLiveData()

}
