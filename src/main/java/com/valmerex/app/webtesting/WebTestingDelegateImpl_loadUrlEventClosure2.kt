/*
 * Creates a new MutableLiveData for Event<String> on each call; it starts with no value, so it
 * holds null.
 */
package com.valmerex.app.webtesting

import androidx.lifecycle.MutableLiveData
import com.valmerex.core.common.entities.Event

internal object WebTestingDelegateImpl_loadUrlEventClosure2 : () -> MutableLiveData<Event<String>> {
    override fun invoke() = MutableLiveData<Event<String>>()
}
