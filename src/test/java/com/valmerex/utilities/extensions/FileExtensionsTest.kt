/*
 * Checks getSpecificFilesFromDirectory, the File extension that lists the files of one type in a
 * directory and can keep only, or drop, those whose names contain a given text.
 */
package com.valmerex.utilities.extensions

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class FileExtensionsTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun `video compression tells the compressed videos from the recorded ones`() {
        val directory = folder.root
        // One recorded video, one compressed video and one audio file, each holding one character.
        listOf("video_1.mp4", "compressed_output_video_2.mp4", "audio_1.aac").forEach { File(directory, it).writeText("x") }

        // Both calls filter to .mp4, so the .aac file never comes back, and the
        // contains-compressed test splits the two videos.
        val recorded = directory.getSpecificFilesFromDirectory(fileType = ".mp4", rejectSpecificFileName = "compressed")
        val compressed = directory.getSpecificFilesFromDirectory(fileType = ".mp4", onlySpecificFileName = "compressed")

        assertEquals(listOf("video_1.mp4"), recorded.map { it.name })
        assertEquals(listOf("compressed_output_video_2.mp4"), compressed.map { it.name })
    }
}
