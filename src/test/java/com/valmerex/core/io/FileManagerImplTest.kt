/*
 * Checks FileManagerImpl on real directories in a temporary folder: how it picks a recording's
 * audio and video parts, when it deletes them, and how it renames videos for compression. Each
 * manager uses .aac and .mp4 as its audio and video formats. A Build with isDebug set keeps a
 * recording directory unless its deletion is forced.
 */
package com.valmerex.core.io

import android.app.Application
import com.valmerex.core.io.impl.data.repository.FileManagerImpl
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.BuildConfigProvider
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileManagerImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Only isDebug varies; the version name and overlay permission are fixed.
     */
    private class Build(override val isDebug: Boolean) : BuildConfigProvider {
        override val versionName = "2.0.19"
        override fun isDrawOverAppsPermissionGranted() = true
    }

    /**
     * A release build unless the case asks for isDebug = true.
     */
    private fun fileManager(isDebug: Boolean = false) = FileManagerImpl(
        audioFileFormat = ".aac",
        videoFileFormat = ".mp4",
        applicationContext = RuntimeEnvironment.getApplication(),
        appDispatchers = AppDispatchers(),
        buildConfigProvider = Build(isDebug),
    )

    /**
     * Creates the folder "Test #12", with a space and a hash in its name, and writes one character
     * into each named file; newFolder fails if the folder already exists, so each case calls it
     * once.
     */
    private fun recordingDirectory(vararg names: String): File =
        folder.newFolder("Test #12").apply { names.forEach { File(this, it).writeText("x") } }

    @Test
    fun `the recording parts to upload are the audio and video parts, without the final video`() = runBlocking {
        // The names are written out of order and include final_video.mp4.
        val directory = recordingDirectory("video_2.mp4", "audio_1.aac", "video_1.mp4", "final_video.mp4", "audio_2.aac")

        // Each list comes back sorted by name, and final_video.mp4 is left out though it ends in
        // .mp4.
        val (audio, video) = fileManager().getRecordingFilesFromDirectory(directory.path)

        assertEquals(listOf("audio_1.aac", "audio_2.aac"), audio.map { it.name })
        assertEquals(listOf("video_1.mp4", "video_2.mp4"), video.map { it.name })
    }

    @Test
    fun `a missing recording directory has no parts`() = runBlocking {
        // A directory that was never made gives two empty lists, not an error.
        val (audio, video) = fileManager().getRecordingFilesFromDirectory(File(folder.root, "gone").path)

        assertTrue(audio.isEmpty() && video.isEmpty())
    }

    @Test
    fun `a debug build keeps the recordings unless the deletion is forced`() = runBlocking {
        val directory = recordingDirectory("video_1.mp4")
        val debugFileManager = fileManager(isDebug = true)

        // In a debug build an unforced delete still returns true but leaves the directory in
        // place.
        assertTrue(debugFileManager.deleteRecordingDirectory(directory.path, false))
        assertTrue(directory.exists())

        // Forcing removes it even in a debug build.
        assertTrue(debugFileManager.deleteRecordingDirectory(directory.path, true))
        assertFalse(directory.exists())
    }

    @Test
    fun `a release build deletes the given files`() = runBlocking {
        val directory = recordingDirectory("video_1.mp4", "audio_1.aac")

        // In a release build the files go even with false as the second argument, leaving the
        // folder empty.
        assertTrue(fileManager().deleteMultipleFiles(directory.listFiles()!!.toList(), false))

        assertTrue(directory.list()!!.isEmpty())
    }

    @Test
    fun `only the videos not yet compressed get the compressed name`() = runBlocking {
        val directory = recordingDirectory("video_1.mp4", "compressed_output_video_2.mp4", "audio_1.aac")

        // Only video_1.mp4 gains the compressed_output_ prefix; the prefixed video and the audio
        // file keep their names, so nothing is prefixed twice.
        assertTrue(fileManager().renameFilesToCompressedNames(directory.path))

        assertEquals(
            setOf("compressed_output_video_1.mp4", "compressed_output_video_2.mp4", "audio_1.aac"),
            directory.list()!!.toSet()
        )
    }
}
