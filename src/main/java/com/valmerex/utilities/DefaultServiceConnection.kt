/*
 * Lets callers bind a service with plain lambdas. The one-argument constructor covers callers that
 * only need the connect callback.
 */
package com.valmerex.utilities

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

/**
 * A [ServiceConnection] that hands its callbacks to lambdas.
 */
class DefaultServiceConnection(
    private val onServiceConnected: (ComponentName?, IBinder?) -> Unit,
    private val onServiceDisconnected: (ComponentName?) -> Unit,
) : ServiceConnection {

    /**
     * The empty lambda makes disconnects a no-op, so a caller using this form is not told when the
     * service goes away.
     */
    constructor(onServiceConnected: (ComponentName?, IBinder?) -> Unit) : this(onServiceConnected, {})

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) = onServiceConnected.invoke(name, service)

    override fun onServiceDisconnected(name: ComponentName?) = onServiceDisconnected.invoke(name)
}
