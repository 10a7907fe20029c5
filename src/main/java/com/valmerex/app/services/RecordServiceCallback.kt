/*
 * Optional hooks that RecordService calls on resume, finish and stop failure; each defaults to
 * doing nothing.
 */
package com.valmerex.app.services

interface RecordServiceCallback {
    fun onRecordResumed() {

    }

    fun onRecordingFinished(directoryPath: String?) {

    }

    fun onRecordStopFailed(t: Throwable) {

    }
}
