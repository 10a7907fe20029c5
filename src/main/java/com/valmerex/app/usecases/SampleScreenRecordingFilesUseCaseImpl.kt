/*
 * Checks the recordings in a directory and then removes that directory. verifyRecordingFiles gets
 * the audio and video file lists from the FileManager and tests each file with isFileValid. It
 * picks a RecordingValidationResult from those checks, deletes the directory with forceDelete, and
 * only then returns the result.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.RecordingValidationResult
import com.valmerex.core.io.api.domain.repository.FileManager
import javax.inject.Inject
import timber.log.Timber

/**
 * Implementation of the [SampleScreenRecordingFilesUseCase].
 *
 * @param fileManager an instance of [FileManager]
 */
internal class SampleScreenRecordingFilesUseCaseImpl @Inject constructor(
    private val fileManager: FileManager
) : BaseUseCase(), SampleScreenRecordingFilesUseCase {
    override suspend fun verifyRecordingFiles(directory: String): RecordingValidationResult {
        Timber.d("verifying recording files under directory: $directory")
        val (audioFiles, videoFiles) = fileManager.getRecordingFilesFromDirectory(
            directory = directory
        )
        Timber.d("received recording files from directory: $audioFiles; $videoFiles")
        // Audio is checked first, so if both an audio and a video file fail, AudioFilesCorrupted
        // wins. any() stops at the first invalid file, and the video branch runs only when every
        // audio file passes. Two empty lists give AllFilesValid.
        val result = when {
            audioFiles.any { file -> !fileManager.isFileValid(file) } -> {
                Timber.w("some of audio files are corrupted")
                RecordingValidationResult.AudioFilesCorrupted
            }

            videoFiles.any { file -> !fileManager.isFileValid(file) } -> {
                Timber.w("some of video files are corrupted")
                RecordingValidationResult.VideoFilesCorrupted
            }

            else -> {
                Timber.d("all screen recording files are valid")
                RecordingValidationResult.AllFilesValid
            }
        }
        // Deletion runs whatever the verdict. Its result is only logged, so the returned value
        // does not show whether the directory was removed.
        Timber.d("deleting screen recording directory")
        val deleteResult = fileManager.deleteRecordingDirectory(
            directory = directory,
            forceDelete = true
        )
        Timber.d("screen recording directory deletion result: $deleteResult")
        return result
    }
}
