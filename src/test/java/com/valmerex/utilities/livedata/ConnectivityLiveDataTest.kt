/*
 * Checks that ConnectivityLiveData tells an observer whether the device is online each time it
 * becomes active, reading Robolectric's ConnectivityManager shadow.
 */
package com.valmerex.utilities.livedata

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.Observer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConnectivityLiveDataTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun `the splash screen learns whether the device is online`() {
        val received = mutableListOf<Boolean>()
        val liveData = ConnectivityLiveData(context)
        val observer = Observer<Boolean> { received += it }

        // The first registration reports true, as the shadow's default active network counts as
        // connected.
        liveData.observeForever(observer)
        liveData.removeObserver(observer)
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        // With the observer removed and no active network left, registering again reports false,
        // so each activation reads the current state.
        shadowOf(connectivityManager).setActiveNetworkInfo(null)
        liveData.observeForever(observer)

        assertEquals(listOf(true, false), received)
    }
}
