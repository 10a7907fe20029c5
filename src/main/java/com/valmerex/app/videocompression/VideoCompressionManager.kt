package com.valmerex.app.videocompression

import kotlinx.coroutines.flow.Flow

/**
 * The interface to make video compression process easier to manage.
 */
interface VideoCompressionManager {

    /**
     * Returns whether the video compression process is currently ongoing.
     */
    fun isCompressionRunning(): Boolean

    /**
     * Compresses all raw video files given in the directory.
     *
     * This function runs on the IO dispatcher.
     *
     * @param resultId The id of the video recording.
     *
     * @param recordingDirectoryPath The directory, where results go: videos, screenshots, etc.
     *
     * @return The [Flow] with the [VideoCompressionStatus] to publish its state to UI or other entities,
     * or null if the service is not available.
     */
    suspend fun runVideoCompression(resultId: Int, recordingDirectoryPath: String): Flow<VideoCompressionStatus>?

    /**
     * Deletes any temp video files, which remained after interrupted video compression process.
     *
     * @param recordingDirectoryPath The directory path to delete corrupted files in.
     */
    suspend fun deleteCorruptedCompressedFiles(recordingDirectoryPath: String)

    /**
     * Forcibly cancels video compression process.
     */
    fun cancelVideoCompression()
}
