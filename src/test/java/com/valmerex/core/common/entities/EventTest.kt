/*
 * Checks the single-use Event wrapper and the LiveData helpers built on it. contentIfNotHandled
 * hands the content out once, while peekContent reads it at any time. observeNotHandledEvent skips
 * an event an earlier observer already handled, and observeOnce detaches after the first value.
 */
package com.valmerex.core.common.entities

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.valmerex.utilities.extensions.ViewModelUtils
import com.valmerex.utilities.extensions.observeNotHandledEvent
import com.valmerex.utilities.extensions.observeOnce
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventTest {

    private class Owner : LifecycleOwner {
        /**
         * createUnsafe skips the main-thread check, and starting at RESUMED makes each observer
         * active at once, so it gets the LiveData's current value on registration.
         */
        override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
    }

    @Test
    fun `an event gives its content once and can still be peeked`() {
        val event = "navigate".asEvent()

        assertFalse(event.hasBeenHandled)
        // Reading the content marks the event handled, so a second read gives null.
        assertEquals("navigate", event.contentIfNotHandled)
        assertTrue(event.hasBeenHandled)
        assertNull(event.contentIfNotHandled)
        assertEquals("navigate", event.peekContent())
    }

    @Test
    fun `an event already handled is not delivered again to a new observer`() {
        val liveData = MutableLiveData(Event("show dialog"))
        val received = mutableListOf<String>()

        // The first observer handles the event as it registers, so the second, added through
        // ViewModelUtils, finds it handled and adds nothing.
        Owner().observeNotHandledEvent(liveData) { received += it }
        ViewModelUtils.observeNotHandledEvent(Owner(), liveData) { received += "again $it" }

        assertEquals(listOf("show dialog"), received)
    }

    @Test
    fun `observe once stops after the first value`() {
        val liveData = MutableLiveData<Int>()
        val received = mutableListOf<Int>()

        Owner().observeOnce(liveData) { received += it }
        liveData.value = 1
        liveData.value = 2

        // Only 1 arrives: the observer removed itself after it, so 2 reaches no one and no
        // observers remain.
        assertEquals(listOf(1), received)
        assertFalse(liveData.hasObservers())
    }
}
