package com.valmerex.app.viewmodels

import kotlinx.coroutines.CoroutineScope

import timber.log.Timber

/**
 * Deletes the screen recording directory under [directory] through the
 * recording files use case and logs the result.
 */
internal class RecordingViewModelDeleteDirectoryClosure(
    private val directory: String,
    private val viewModel: RecordingViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        Timber.d("deleting directory under: $directory")
        // The result is only logged, so whoever invokes this closure cannot tell whether the
        // deletion succeeded.
        val result = viewModel.recordingFilesUseCase.deleteDirectory(directory)
        Timber.d("screen recording directory deletion result: $result")
    }

}
