/*
 * Queues one multipart upload of a test result's audio and video files on the IO dispatcher after
 * fetching an authorization header. The request carries that header, an HMAC signature over the
 * result id in JSON form, and device and OS headers, and is then handed to the upload service with
 * startUpload. A success Result only means the request was built and started, not that the server
 * received the files.
 */
package com.valmerex.app.repositories

import android.content.Context
import com.valmerex.app.api.OAuth2AuthorizationProvider
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.extensions.SecurityExtensions
import com.valmerex.utilities.extensions.getDeviceType
import com.valmerex.utilities.model.Result
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext
import net.gotev.uploadservice.protocols.multipart.MultipartUploadRequest
import timber.log.Timber

class TestFilesUploadRepositoryImpl @Inject constructor(
    private val authorizationProvider: OAuth2AuthorizationProvider,
    private val appDispatchers: AppDispatchers,
    @ApplicationContext private val context: Context,
) : TestFilesUploadRepository {

    @Inject lateinit var baseUrl: String
    @Inject lateinit var apiKey: String
    @Inject lateinit var videoFileFormat: String
    @Inject lateinit var audioFileFormat: String

    override suspend fun uploadTestRecordingFiles(
        resultId: Int,
        audioFiles: List<File>,
        videoFiles: List<File>
    ): Result<Unit> = withContext(appDispatchers.io) {
        Timber.d("uploading test recording files")

        Timber.d("getting authorization token")
        // If no authorization header is available, the method returns a failure wrapping a
        // NullPointerException and builds no request.
        val authorizationHeader = authorizationProvider.getAuthorizationHeader() ?: return@withContext Result.failure(
            NullPointerException("authorization token is null")
        )
        // The header destructures into a name and a value, which are passed to addHeader below.
        val (headerKey, headerValue) = authorizationHeader
        // Only the token's length is logged, so the value itself stays out of the logs.
        Timber.d("successfully retrieved token: ${headerValue.length} length")

        // baseUrl is joined to the path with no separator, so it must already end with a slash.
        val uploadRequest = MultipartUploadRequest(context, "${baseUrl}api/result/multi-upload")
        // Audio and video files go under the same "files[]" field, each named after its file;
        // empty lists simply add no parts.
        audioFiles.forEach {
            uploadRequest.addFileToUpload(it.absolutePath, "files[]", it.name)
        }
        videoFiles.forEach {
            uploadRequest.addFileToUpload(it.absolutePath, "files[]", it.name)
        }
        uploadRequest.addParameter("id", resultId.toString())
        // For resultId 42, the HMAC is computed over {"id":"42"} with apiKey; a null HMAC is sent
        // as an empty string.
        uploadRequest.addParameter("signature", SecurityExtensions.calculateHmac("""{"id":"$resultId"}""", apiKey) ?: "")
        uploadRequest.addHeader(headerKey, headerValue)
        uploadRequest.addHeader("device", getDeviceType(context))
        uploadRequest.addHeader("os", "android")
        // the upload is identified by the result id
        uploadRequest.setUploadID(resultId.toString())
        uploadRequest.startUpload()

        // Failures that happen after startUpload do not show up in this Result.
        return@withContext Result.success(Unit)
    }
}
