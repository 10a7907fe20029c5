package com.valmerex.app.viewmodels

import com.valmerex.core.common.entities.EmptyEvent

/**
 * Creates the [SingleLiveData] of [EmptyEvent]s that emits a value when the creation of the
 * folder to store the screen recording failed.
 */
internal object RecordingViewModel_onDirectoryCreationFailClosure2 : () -> SingleLiveData<EmptyEvent> {

    /**
     * Each call returns a new instance, so callers never share one directory-failure stream.
     */
    override fun invoke(): SingleLiveData<EmptyEvent> = SingleLiveData()

}
