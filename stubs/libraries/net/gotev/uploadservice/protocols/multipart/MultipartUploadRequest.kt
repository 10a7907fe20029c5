// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// builds one multipart/form-data POST (parameters first, then the files) and hands it to the upload stand-in.
package net.gotev.uploadservice.protocols.multipart

import android.content.Context
import android.webkit.MimeTypeMap
import java.io.File
import java.io.FileNotFoundException
import java.util.UUID
import net.gotev.uploadservice.UploadService
import net.gotev.uploadservice.UploadServiceConfig
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class MultipartUploadRequest(private val context: Context, serverUrl: String) {
    private var uploadId = UUID.randomUUID().toString()
    private val request = Request.Builder().url(serverUrl)
    private val parameters = ArrayList<Pair<String, String>>()
    private val files = ArrayList<MultipartBody.Part>()

    fun addFileToUpload(filePath: String, parameterName: String, fileName: String? = null, contentType: String? = null) = apply {
        val file = File(filePath)
        if (!file.exists()) throw FileNotFoundException("Could not find file at path: $filePath")
        val type = contentType
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
            ?: "application/octet-stream"
        files += MultipartBody.Part.createFormData(parameterName, fileName ?: file.name, file.asRequestBody(type.toMediaTypeOrNull()))
    }

    fun addParameter(paramName: String, paramValue: String) = apply { parameters += paramName to paramValue }

    fun addHeader(headerName: String, headerValue: String) = apply { request.addHeader(headerName, headerValue) }

    fun setUploadID(uploadID: String) = apply { uploadId = uploadID }

    fun startUpload(): String {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
        parameters.forEach { (name, value) -> body.addFormDataPart(name, value) }
        files.forEach { body.addPart(it) }
        request.header("Connection", if (files.size <= 1) "close" else "Keep-Alive")
        UploadService.start(
            UploadService.UploadTask(context, uploadId, request, body.build(), UploadServiceConfig.retryPolicy.defaultMaxRetries)
        )
        return uploadId
    }
}
