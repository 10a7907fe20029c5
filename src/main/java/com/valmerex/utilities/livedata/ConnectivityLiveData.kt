/*
 * Tracks internet connectivity only while observed: onActive seeds the value and registers a
 * default-network callback, and onInactive unregisters it. Callback events post updates from the
 * callback thread.
 */
package com.valmerex.utilities.livedata

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData

/**
 * Emits whether the device has an internet connection, while it is observed.
 */
class ConnectivityLiveData(context: Context) : LiveData<Boolean>() {

    private val connectivityManager =
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // postValue is needed because ConnectivityManager runs network callbacks off the main
        // thread.
        override fun onAvailable(network: Network) = postValue(true)

        // A loss re-checks the active network instead of posting false, since another network may
        // still be connected.
        override fun onLost(network: Network) = postValue(isConnected())
    }

    override fun onActive() {
        // onActive runs on the main thread, so the value is set directly and observers get the
        // current state before any callback fires.
        value = isConnected()
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
    }

    override fun onInactive() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }

    @Suppress("DEPRECATION")
    private fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
