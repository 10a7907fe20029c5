/*
 * The recording lifecycle that RecordService offers its clients: start, pause, stop, finish,
 * destroy and release, plus state flags and output paths.
 */
package com.valmerex.app.services

interface RecordServiceContract {
    /**
     * Suspends so that the implementation can switch to the main dispatcher.
     */
    suspend fun startRecord(): Boolean
    fun stopRecord(): Boolean

    fun finishRecord(): Boolean
    fun pauseRecording(): Boolean

    fun releaseResources(): Boolean
    fun destroyRecording(): Boolean

    val isRunning: Boolean

    val isPaused: Boolean
    fun getFolderPath(): String?

    val temporaryVideoFilePath: String

    val finalVideoFilePath: String
}
