/*
 * Builds broadcast receivers whose onReceive forwards to a lambda, either directly or inside a
 * coroutine launched in a scope the caller supplies, and handles unregistering.
 * registerReceiverWithLifecycle registers a receiver at once and adds a lifecycle observer that
 * unregisters it on ON_DESTROY through safeUnregisterReceiver. safeUnregisterReceiver prints and
 * drops runtime exceptions from unregisterReceiver instead of letting them escape. The coroutine
 * variants return from onReceive as soon as the launch is started, so the lambda runs afterwards
 * under the scope's context plus any context or dispatcher passed in.
 */
package com.valmerex.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Extension function on [BroadcastReceiver] for safely and easily unregistering receivers
 */
internal fun BroadcastReceiver.safeUnregister(context: Context) =
    context.safeUnregisterReceiver(this)

object BroadcastReceiverUtils {

    /**
     * Builds a [BroadcastReceiver] running [onReceive] in [scope], within [coroutineContext]
     */
    fun broadcastReceiver(
        scope: CoroutineScope,
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        onReceive: (receiver: BroadcastReceiver, context: Context, intent: Intent?) -> Unit
    ): BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // Captured because inside the launch block this refers to the coroutine scope, not the
            // receiver.
            val receiver = this
            scope.launch(coroutineContext) {
                onReceive(receiver, context, intent)
            }
        }
    }
}

/**
 * Function for safely unregistering a [BroadcastReceiver]
 *
 * @param broadcastReceiver The [BroadcastReceiver] to unregister
 */
internal fun Context.safeUnregisterReceiver(broadcastReceiver: BroadcastReceiver) {
    try {
        this.unregisterReceiver(broadcastReceiver)
    } catch (e: Exception) {
        // Any RuntimeException, such as the IllegalArgumentException for a receiver that is not
        // registered, is printed and dropped. Any other exception is rethrown.
        when (e) {
            is IllegalArgumentException, is RuntimeException -> e.printStackTrace()
            else -> throw e
        }
    }
}

/**
 * Extension function on [Context] to make registering [BroadcastReceiver]s easier.
 *
 * It also ensures that the [BroadcastReceiver] is [safeUnregisterReceiver]ed when the [Activity]
 * or [Fragment] is destroyed
 */
internal fun Context.registerReceiverWithLifecycle(
    broadcastReceiver: BroadcastReceiver,
    intentFilter: IntentFilter,
    lifecycle: Lifecycle
) {
    // Registration happens immediately, whatever state the lifecycle is in.
    registerReceiver(broadcastReceiver, intentFilter)
    lifecycle.addObserver(object : LifecycleObserver {
        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun unregister() {
            Timber.d("unregistering broadcast receiver registered by [com.valmerex.app.utils.BroadcastReceiverExtensions.register()]")
            safeUnregisterReceiver(broadcastReceiver)
        }
    }
    )
}

/**
 * Runs action synchronously on the thread that delivers the broadcast, with the receiver bound as
 * this.
 */
internal fun broadcastReceiver(action: BroadcastReceiver.(context: Context, intent: Intent) -> Unit) =
    run {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                action(this, context, intent)
            }
        }
    }

internal fun broadcastReceiver(
    externalScope: CoroutineScope,
    coroutineDispatcher: CoroutineDispatcher? = null,
    action: BroadcastReceiver.(context: Context, intent: Intent) -> Unit
) = run {
    object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val receiver = this
            // A null dispatcher falls back to EmptyCoroutineContext, so the launch runs on the
            // scope's own dispatcher.
            externalScope.launch(coroutineDispatcher ?: EmptyCoroutineContext) {
                action(receiver, context, intent)
            }
        }
    }
}
