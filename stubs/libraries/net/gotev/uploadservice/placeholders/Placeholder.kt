// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// tokens in notification texts, replaced with the upload's values when the notification is shown.
package net.gotev.uploadservice.placeholders

import net.gotev.uploadservice.data.UploadInfo

/**
 * Only three tokens here; the library also replaces file-count tokens, which this stub leaves as
 * written.
 */
enum class Placeholder(val value: String) {
    ElapsedTime("[[ELAPSED_TIME]]"),
    UploadRate("[[UPLOAD_RATE]]"),
    Progress("[[PROGRESS]]");

    override fun toString() = value

    internal companion object {
        fun replace(text: String, info: UploadInfo): String {
            val seconds = ((System.currentTimeMillis() - info.startTime) / 1000).coerceAtLeast(1)
            val bitsPerSecond = info.uploadedBytes * 8 / seconds
            return text
                .replace(ElapsedTime.value, if (seconds < 60) "$seconds sec" else "${seconds / 60} min ${seconds % 60} sec")
                .replace(UploadRate.value, when {
                    bitsPerSecond < 1000 -> "$bitsPerSecond b/s"
                    bitsPerSecond < 1000_000 -> "${bitsPerSecond / 1000} kb/s"
                    else -> "${bitsPerSecond / 1000_000} Mb/s"
                })
                .replace(Progress.value, "${info.progressPercent} %")
        }
    }
}
