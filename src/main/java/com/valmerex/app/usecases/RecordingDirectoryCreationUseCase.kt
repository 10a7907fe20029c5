/*
 * Declares creating a recording directory, using Kotlin's standard Result holding a String.
 */
package com.valmerex.app.usecases

import kotlin.Result

interface RecordingDirectoryCreationUseCase {

    suspend fun createRecordingDirectory(filePath: String): Result<String>
}
