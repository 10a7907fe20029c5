/*
 * A ViewModel that forwards every WebTestingDelegate member to the injected delegate and frees the
 * delegate's resources when cleared.
 */
package com.valmerex.app.webtesting

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import timber.log.Timber

class WebTestingViewModel @Inject constructor(webTestingDelegate: WebTestingDelegate) :
    ViewModel(),
    WebTestingDelegate by webTestingDelegate {

    override fun onCleared() {
        Timber.d("on web testing view model cleared")
        // The delegate is cleaned up before the base ViewModel teardown runs.
        releaseResources()
        super.onCleared()
    }
}
