package com.valmerex.app.viewmodels

import com.valmerex.core.common.entities.EmptyEvent

/**
 * Creates the [SingleLiveData] of [EmptyEvent]s that emits a value when the screen record
 * preparation process finished.
 */
internal object RecordingViewModel_onRecordPreparationFinishedClosure2 : () -> SingleLiveData<EmptyEvent> {

    /**
     * Each call returns a new instance, so callers never share one preparation-finished stream.
     */
    override fun invoke(): SingleLiveData<EmptyEvent> = SingleLiveData()

}
