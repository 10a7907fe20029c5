// Stand-in for com.arthenica:mobile-ffmpeg (no registry here serves it), written from the app's calls:
// runs the system's ffmpeg program with the given arguments on its own thread, hands each output line to
// Config's log callback and the exit code (255 when cancelled) to the ExecuteCallback on the main thread.
package com.arthenica.mobileffmpeg

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlin.concurrent.thread

fun interface ExecuteCallback {
    fun apply(executionId: Long, returnCode: Int)
}

class FFmpegExecution(val executionId: Long, val command: Array<String>) {
    private var process: Process? = null
    @Volatile private var cancelled = false

    internal fun run(): Int {
        val started = synchronized(this) {
            if (cancelled) return Config.RETURN_CODE_CANCEL
            // The library runs an ffmpeg build compiled into the app through native code; this
            // stub needs an ffmpeg executable on the PATH.
            ProcessBuilder(listOf("ffmpeg") + command).redirectErrorStream(true).start().also { process = it }
        }
        started.outputStream.close()
        val line = StringBuilder()
        try {
            started.inputStream.bufferedReader().use { reader ->
                while (true) {
                    val c = reader.read()
                    if (c < 0) break
                    line.append(c.toChar())
                    if (c == '\n'.code || c == '\r'.code) {
                        Config.log(LogMessage(executionId, line.toString()))
                        line.setLength(0)
                    }
                }
            }
        } catch (e: IOException) {
            if (!cancelled) throw e // destroying the process closes its output
        }
        if (line.isNotEmpty()) Config.log(LogMessage(executionId, line.toString()))
        val exitCode = started.waitFor()
        return if (cancelled) Config.RETURN_CODE_CANCEL else exitCode
    }

    internal fun cancel() {
        synchronized(this) {
            cancelled = true
            process?.destroy()
        }
    }
}

object FFmpeg {
    private val executionIds = AtomicLong(3000)
    private val executions = ConcurrentHashMap<Long, FFmpegExecution>()

    @JvmStatic
    fun executeAsync(arguments: Array<String>, executeCallback: ExecuteCallback): Long {
        val execution = FFmpegExecution(executionIds.incrementAndGet(), arguments)
        executions[execution.executionId] = execution
        thread(name = "ffmpeg-${execution.executionId}") {
            val returnCode = try {
                execution.run()
            } catch (e: Exception) {
                Config.log(LogMessage(execution.executionId, "$e\n"))
                1
            } finally {
                executions.remove(execution.executionId)
            }
            Handler(Looper.getMainLooper()).post { executeCallback.apply(execution.executionId, returnCode) }
        }
        return execution.executionId
    }

    /** stops every running execution */
    @JvmStatic
    fun cancel() {
        executions.values.forEach { it.cancel() }
    }

    /** stops the execution if it is still running */
    @JvmStatic
    fun cancel(executionId: Long) {
        executions[executionId]?.cancel()
    }

    @JvmStatic
    fun listExecutions(): List<FFmpegExecution> = ArrayList(executions.values)
}
