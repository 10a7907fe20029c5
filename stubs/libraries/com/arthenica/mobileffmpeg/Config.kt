// Stand-in for com.arthenica:mobile-ffmpeg (no registry here serves it), written from the app's calls:
// the return codes and the one log callback that every running ffmpeg's output lines are handed to.
package com.arthenica.mobileffmpeg

import android.util.Log

fun interface LogCallback {
    fun apply(message: LogMessage)
}

/** one line of ffmpeg's output, with its line end kept */
class LogMessage(val executionId: Long, val text: String)

object Config {
    const val RETURN_CODE_SUCCESS = 0
    const val RETURN_CODE_CANCEL = 255

    @Volatile private var redirectionEnabled = true
    @Volatile private var logCallback: LogCallback? = null

    @JvmStatic
    fun enableRedirection() {
        redirectionEnabled = true
    }

    @JvmStatic
    fun disableRedirection() {
        redirectionEnabled = false
    }

    @JvmStatic
    fun enableLogCallback(newLogCallback: LogCallback?) {
        logCallback = newLogCallback
    }

    internal fun log(message: LogMessage) {
        val callback = logCallback
        if (redirectionEnabled && callback != null) callback.apply(message) else Log.i("mobile-ffmpeg", message.text)
    }
}
