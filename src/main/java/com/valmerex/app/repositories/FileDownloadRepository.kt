package com.valmerex.app.repositories

import com.valmerex.app.model.FileDownloadInfo
import com.valmerex.utilities.model.Result

import kotlinx.coroutines.flow.Flow

/**
 * Download progress arrives as a Flow of FileDownloadInfo inside a Result, so failing to start is
 * reported apart from the download itself.
 */
interface FileDownloadRepository {
    /**
     * this method downloads the file with the given url and stores it in the file with given file path.
     *
     * @param fileUrl file URL
     * @param fileOutputPath path to the output file.
     * @return result file download flow(containing file download info) if download starts successfully or null otherwise.
     */
    suspend fun downloadFile(
        fileUrl: String,
        fileOutputPath: String
    ): Result<Flow<FileDownloadInfo>>
}
