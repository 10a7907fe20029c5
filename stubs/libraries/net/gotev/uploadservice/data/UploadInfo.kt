// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// the state of one upload handed to the observers.
package net.gotev.uploadservice.data

data class UploadInfo @JvmOverloads constructor(
    val uploadId: String,
    val startTime: Long = 0,
    val uploadedBytes: Long = 0,
    val totalBytes: Long = 0,
    val numberOfRetries: Int = 0,
) {
    val progressPercent: Int
        get() = if (totalBytes == 0L) 0 else (uploadedBytes * 100 / totalBytes).toInt()
}
