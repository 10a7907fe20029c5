package com.valmerex.app.model

/**
 * Represents the result of validating the integrity of recorded media files.
 *
 * This sealed class encapsulates the possible outcomes after performing
 * a validation check on the recorded audio and video files.
 */
sealed class RecordingValidationResult {
    /** All recorded audio and video files passed validation. */
    object AllFilesValid : RecordingValidationResult()

    /** The audio files are corrupted or cannot be read properly. */
    object AudioFilesCorrupted : RecordingValidationResult()

    /** The video files are corrupted or cannot be read properly. */
    object VideoFilesCorrupted : RecordingValidationResult()
}
