/*
 * Holds the preview flag for the start-recording layout as read-only LiveData; setPreviewTest must
 * run on the main thread.
 */
package com.valmerex.app.testtips

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class StartRecordingScreenViewData {
    private val _isPreviewTest = MutableLiveData<Boolean>()
    val isPreviewTest: LiveData<Boolean> = _isPreviewTest

    fun setPreviewTest(isPreview: Boolean) {
        _isPreviewTest.value = isPreview
    }

}
