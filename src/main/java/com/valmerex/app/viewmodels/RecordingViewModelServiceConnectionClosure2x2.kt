/*
 * On disconnection, logs and hands all teardown to the view model's destroyRecordService.
 */
package com.valmerex.app.viewmodels

import android.content.ComponentName

import timber.log.Timber

/**
 * Handles what happens when [RecordService] is disconnected.
 */
internal class RecordingViewModelServiceConnectionClosure2x2(
    private val viewModel: RecordingViewModel
) : (ComponentName?) -> Unit {

    override fun invoke(name: ComponentName?) {
        Timber.d("record service got disconnected")
        viewModel.destroyRecordService()
    }

}
