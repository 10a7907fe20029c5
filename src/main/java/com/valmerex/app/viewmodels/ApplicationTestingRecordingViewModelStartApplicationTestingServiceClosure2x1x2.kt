/*
 * Wraps the view model's handleRecordingRequest as a suspend (RecordingRequest) -> Unit value,
 * passing each request through unchanged.
 */
package com.valmerex.app.viewmodels

import com.valmerex.app.apptesting.model.RecordingRequest

internal class ApplicationTestingRecordingViewModelStartApplicationTestingServiceClosure2x1x2(
    private val viewModel: ApplicationTestingRecordingViewModel,
) : suspend (RecordingRequest) -> Unit {

    override suspend fun invoke(request: RecordingRequest) {
        viewModel.handleRecordingRequest(request)
    }
}
