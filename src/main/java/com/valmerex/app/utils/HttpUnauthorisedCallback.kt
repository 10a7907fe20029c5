/*
 * Contract for a shared stream of HTTP unauthorised events and their trigger.
 */
package com.valmerex.app.utils

import kotlinx.coroutines.flow.SharedFlow

interface HttpUnauthorisedCallback {
    val httpUnauthorisedFlow: SharedFlow<Unit>
    fun onHttpUnauthorisedReceived()
}
