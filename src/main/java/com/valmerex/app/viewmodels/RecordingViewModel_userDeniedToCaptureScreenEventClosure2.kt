package com.valmerex.app.viewmodels

import com.valmerex.core.common.entities.EmptyEvent

/**
 * Creates the [SingleLiveData] of [EmptyEvent]s that emits a value when the user denied to
 * capture the screen.
 */
internal object RecordingViewModel_userDeniedToCaptureScreenEventClosure2 : () -> SingleLiveData<EmptyEvent> {

    /**
     * Each call returns a new instance, so callers never share one screen-capture denial stream.
     */
    override fun invoke(): SingleLiveData<EmptyEvent> = SingleLiveData()

}
