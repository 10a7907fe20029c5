package com.valmerex.utilities

import android.content.Context
import com.valmerex.utilities.Constants.VIDEO.TEST_AUDIO_FILE_NAME
import com.valmerex.utilities.Constants.VIDEO.TEST_VIDEO_FILE_NAME
import com.valmerex.utilities.extensions.deleteFile
import java.io.File

object FileUtils {

    fun deleteFile(file: File, context: Context?): Boolean = file.deleteFile(context)

    /**
     * deletes [folder] with everything inside it
     */
    fun deleteFolder(folder: File): Boolean = !folder.exists() || folder.deleteRecursively()

    /**
     * @return the recording parts under [directory] (first = audio_N files, second = video_N files),
     * each sorted by name, or null when the directory cannot be read
     */
    fun getRecordings(directory: String, audioFileFormat: String, videoFileFormat: String): Pair<List<File>, List<File>>? {
        // listFiles gives null when the path is missing, is not a directory or cannot be read, and
        // that becomes null here.
        val files = File(directory).listFiles() ?: return null
        fun recordingsOf(prefix: String, format: String) =
            files.filter { it.name.startsWith(prefix) && it.name.endsWith(format) }.sortedBy { it.name }
        return Pair(recordingsOf(TEST_AUDIO_FILE_NAME, audioFileFormat), recordingsOf(TEST_VIDEO_FILE_NAME, videoFileFormat))
    }
}
