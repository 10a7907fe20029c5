/*
 * Keeps the upload progress and exposes it as read-only LiveData; each assignment to
 * uploadProgress is pushed to observers.
 */
package com.valmerex.app.testuploadingscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class TestUploadingViewData {

    var uploadProgress: Int = 0
        set(value) {
            field = value
            // LiveData's setValue requires the main thread, so uploadProgress must only be
            // assigned there.
            _progress.value = field
        }

    private val _progress: MutableLiveData<Int> = MutableLiveData(uploadProgress)

    val progress: LiveData<Int>
        get() = _progress

}
