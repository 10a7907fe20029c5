/*
 * Each invocation returns a separate EmptyEvent MutableLiveData instance that starts without a
 * value and holds null.
 */
package com.valmerex.app.webtesting

import androidx.lifecycle.MutableLiveData
import com.valmerex.core.common.entities.EmptyEvent

internal object WebTestingDelegateImpl_pauseScreenRecordingClosure2 : () -> MutableLiveData<EmptyEvent> {
    override fun invoke() = MutableLiveData<EmptyEvent>()
}
