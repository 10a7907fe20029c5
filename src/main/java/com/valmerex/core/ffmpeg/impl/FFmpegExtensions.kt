package com.valmerex.core.ffmpeg.impl

import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.LogMessage
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Converts the ffmpeg log callback to a Flow; redirection is disabled when the flow is closed
 */
fun enableLogCallbackAsFlow(): Flow<LogMessage> = callbackFlow {
        Config.enableRedirection()
        // trySend never blocks ffmpeg's callback; a message is dropped if the buffer is full.
        Config.enableLogCallback { message -> trySend(message) }
        // Keeps the flow open until collection stops.
        awaitClose { Config.disableRedirection() }
    }
    .distinctUntilChanged()
