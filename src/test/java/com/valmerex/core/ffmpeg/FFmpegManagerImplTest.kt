/*
 * These tests run FFmpegManagerImpl against real ffmpeg work. One compression run must emit
 * Started first, reach Finished, and report progress that never falls and ends at 100. Another
 * run's flow must end with the run, and a long run must stop once its collecting scope is
 * cancelled. A progress line with time=N/A is also parsed. Statuses are collected on an IO scope
 * into a thread-safe list while awaitMain drains the main looper.
 */
package com.valmerex.core.ffmpeg

import android.app.Application
import android.os.Looper
import com.arthenica.mobileffmpeg.FFmpeg
import com.valmerex.core.ffmpeg.api.domain.entity.FFmpegExecutionStatus
import com.valmerex.core.ffmpeg.impl.FFmpegManagerImpl
import com.valmerex.utilities.AppDispatchers
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FFmpegManagerImplTest {

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun `compressing a recording reports progress rising to the end and writes the output`() {
        val recording = File(folder.root, "recording.mp4")
        // The input is made by an ffmpeg binary on the host's PATH: four seconds of 640x360 test
        // pattern at 30 fps. Its output is read fully before waitFor, so the process cannot stall
        // on a full pipe.
        val made = ProcessBuilder(
            "ffmpeg", "-y", "-f", "lavfi", "-i", "testsrc=duration=4:size=640x360:rate=30", "-pix_fmt", "yuv420p", recording.path
        ).redirectErrorStream(true).start().run { inputStream.readBytes(); waitFor() }
        assertEquals(0, made)
        // the command VideoCompressionService builds, its output file created empty beforehand
        val output = File(folder.root, "compressed_output_recording.mp4").apply { createNewFile() }
        val command = arrayOf(
            "-y", "-i", recording.absolutePath, "-preset", "ultrafast", "-framerate", "10", "-r", "5",
            "-b:v", "2000K", "-maxrate", "27000K", "-minrate", "900K", output.absolutePath,
        )

        val statuses = CopyOnWriteArrayList<FFmpegExecutionStatus>()
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch { FFmpegManagerImpl(AppDispatchers()).runVideoCompression(command).collect { statuses += it } }
        // the end of the run is told on the main looper; progress may trail it a little
        awaitMain(60) { FFmpegExecutionStatus.Finished in statuses && FFmpegExecutionStatus.Progress(100) in statuses }
        scope.cancel()

        assertEquals(FFmpegExecutionStatus.Started, statuses.first())
        assertTrue(FFmpegExecutionStatus.Finished in statuses)
        val progress = statuses.filterIsInstance<FFmpegExecutionStatus.Progress>().map { it.currentProgress }
        // A list that equals its sorted copy never decreases.
        assertEquals(progress.sorted(), progress)
        assertEquals(100, progress.last())
        // At least 1 KiB shows that the file created empty beforehand was overwritten.
        assertTrue(output.length() >= 1024)
    }

    @Test
    fun `a run's flow ends with the run, and a collector that goes stops the run`() {
        val manager = FFmpegManagerImpl(AppDispatchers())
        val statuses = CopyOnWriteArrayList<FFmpegExecutionStatus>()
        val scope = CoroutineScope(Dispatchers.IO)
        // Here the command is one string, not the array that runVideoCompression takes.
        val ended = scope.launch { manager.executeAsyncWithFlow("-f lavfi -i testsrc=duration=1 -f null -").collect { statuses += it } }
        awaitMain { ended.isCompleted }
        assertTrue(ended.isCompleted)
        // A one-second run to the null muxer must yield exactly Started then Finished, with no
        // Progress in between.
        assertEquals(listOf(FFmpegExecutionStatus.Started, FFmpegExecutionStatus.Finished), statuses)

        // a run of ten minutes at the source's own pace, whose collector goes once it has started
        scope.launch { manager.executeAsyncWithFlow("-re -f lavfi -i testsrc=duration=600 -f null -").collect() }
        // The collector is cancelled only once FFmpeg lists a running execution, so the cancel
        // reaches a live run.
        awaitMain { FFmpeg.listExecutions().isNotEmpty() }
        scope.cancel()
        awaitMain { FFmpeg.listExecutions().isEmpty() }
        assertTrue(FFmpeg.listExecutions().isEmpty())
    }

    @Test
    fun `a progress line without a time gives no progress instead of failing`() = runBlocking {
        val line = "frame=    0 fps=0.0 q=0.0 size=       0kB time=N/A bitrate=N/A speed=N/A"
        // The first value comes back unchanged and the progress is 0, rather than an exception.
        assertEquals(4.0 to 0, FFmpegManagerImpl(AppDispatchers()).extractProgressFromLogs(4.0, line))
    }

    /** Runs the main looper, where the end of a run is told, until [done] or [seconds] have passed. */
    private fun awaitMain(seconds: Long = 20, done: () -> Boolean) {
        // For example, seconds = 60 puts the deadline 60,000 ms ahead; done is checked before each
        // idle.
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
