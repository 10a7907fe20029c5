/*
 * Takes an optional Throwable, as a completion handler does, and hides the view model's progress
 * bar only when showProgress is true.
 */
package com.valmerex.app.viewmodels

import timber.log.Timber

internal class TestDataViewModelRetrieveTestCardsClosure2(
    private val showProgress: Boolean,
    private val model: TestDataViewModel,
) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so the bar is hidden on both normal and failed completion.
     */
    override fun invoke(cause: Throwable?) {
        Timber.d("finished test cards retrieval, should hide progress bar: $showProgress")
        if (showProgress) {
            Timber.d("hiding progress bar")
            model.hideProgressBar()
        }
    }
}
