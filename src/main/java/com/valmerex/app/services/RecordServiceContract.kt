package com.valmerex.app.services

interface RecordServiceContract {
    suspend fun startRecord(): Boolean
    fun stopRecord(): Boolean

    fun finishRecord(): Boolean
    fun pauseRecording(): Boolean

    fun releaseResources(): Boolean
    fun destroy_2(): Boolean

    fun isRunning(): Boolean

    fun isPaused(): Boolean
    fun getFolderPath(): String

    fun getTemporaryVideoFilePath(): String

    fun getFinalVideoFilePath(): String
}
