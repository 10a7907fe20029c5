/*
 * Creates a new MutableLiveData for String values on each call; it starts with no value, so it
 * holds null.
 */
package com.valmerex.app.webtesting

import androidx.lifecycle.MutableLiveData

internal object WebTestingDelegateImpl_pauseTimeLeftStringClosure2 : () -> MutableLiveData<String> {
    override fun invoke() = MutableLiveData<String>()
}
