package com.valmerex.app.model

/**
 * Class to keep track of the files' download info.
 */
data class FileDownloadInfo(val totalFileSize: Int, var progress: Int = 0, var currentFileSize: Int = 0) {
    fun getProgressFraction() = progress / 100f

    companion object {
        val empty: FileDownloadInfo
            get() = FileDownloadInfo(-1, -1, -1)
    }

    /**
     * Value equality: any instance with all three fields -1 counts as empty.
     */
    fun isEmpty() = this == empty
}
