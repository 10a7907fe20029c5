/*
 * Logs each download request and hands the URL and output path straight to FileDownloadRepository.
 * Its Result, wrapping a Flow of download info, is returned unchanged, and neither path is checked
 * here.
 */
package com.valmerex.app.usecases

import com.valmerex.app.model.FileDownloadInfo
import com.valmerex.app.repositories.FileDownloadRepository
import com.valmerex.utilities.model.Result

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import timber.log.Timber

class FileDownloadUseCaseImpl @Inject constructor(
    private val fileDownloadRepository: FileDownloadRepository
) : BaseUseCase(), FileDownloadUseCase {

    override suspend fun downloadFile(
        fileUrl: String,
        fileOutputPath: String
    ): Result<Flow<FileDownloadInfo>> {

        Timber.d("requesting to start download process, download url: $fileUrl, output path: $fileOutputPath")
        return fileDownloadRepository.downloadFile(fileUrl, fileOutputPath)
    }
}
