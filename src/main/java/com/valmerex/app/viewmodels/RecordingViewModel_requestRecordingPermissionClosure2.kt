package com.valmerex.app.viewmodels

import com.valmerex.app.model.ScreenCaptureRequest
import com.valmerex.core.common.entities.Event

/**
 * Creates the [SingleLiveData] of [Event]s that emits a [ScreenCaptureRequest] when the
 * recording permission has to be requested.
 */
internal object RecordingViewModel_requestRecordingPermissionClosure2 :
    () -> SingleLiveData<Event<ScreenCaptureRequest>> {

    /**
     * Each call returns a new instance, so permission requests are never shared between separately
     * created streams.
     */
    override fun invoke(): SingleLiveData<Event<ScreenCaptureRequest>> = SingleLiveData()

}
