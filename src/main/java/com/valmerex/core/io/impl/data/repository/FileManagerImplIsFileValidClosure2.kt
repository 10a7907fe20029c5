package com.valmerex.core.io.impl.data.repository

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber
import java.io.File

/**
 * Verifies if the file exists and is valid.
 *
 * A file is considered valid if it exists and its size exceeds 5 KB.
 * @return true if the file is valid, false otherwise.
 */
internal class FileManagerImplIsFileValidClosure2(
    private val file: File
) : suspend (CoroutineScope) -> Boolean {

    override suspend fun invoke(scope: CoroutineScope): Boolean {
        Timber.d("checking if file is valid: $file")
        // The size check is strict, so a file of exactly 5120 bytes is invalid.
        return (file.exists() && file.length() > 5 * 1024)
    }
}
