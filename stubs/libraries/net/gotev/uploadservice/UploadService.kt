// Stand-in for net.gotev:uploadservice 4 (no registry here serves it): instead of a foreground service,
// a thread pool runs the multipart uploads, shows their notification and tells every GlobalRequestObserver
// on the main thread: onProgress..., then onSuccess or onError, then onCompleted (as v4 does, also after an error).
package net.gotev.uploadservice

import android.app.NotificationManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import net.gotev.uploadservice.data.UploadInfo
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.exceptions.UploadError
import net.gotev.uploadservice.exceptions.UserCancelledUploadException
import net.gotev.uploadservice.network.ServerResponse
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import net.gotev.uploadservice.observer.request.RequestObserverDelegate
import net.gotev.uploadservice.placeholders.Placeholder
import okhttp3.Call
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okio.Buffer
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer

object UploadService {
    private const val PROGRESS_INTERVAL_MILLIS = 1000 / 3
    private val tasks = ConcurrentHashMap<String, UploadTask>()
    internal val observers = CopyOnWriteArrayList<GlobalRequestObserver>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Pool threads belong to no service, so unlike the library's foreground service nothing keeps
     * the process alive while uploads run.
     */
    private val executor by lazy {
        val threads = Runtime.getRuntime().availableProcessors()
        ThreadPoolExecutor(threads, threads, UploadServiceConfig.idleTimeoutSeconds.toLong(), TimeUnit.SECONDS, LinkedBlockingQueue())
            .apply { allowCoreThreadTimeOut(true) }
    }

    internal fun start(task: UploadTask) {
        check(tasks.putIfAbsent(task.uploadId, task) == null) { "You have already called startUpload() on this upload with ID ${task.uploadId}" }
        executor.execute(task)
    }

    @JvmStatic
    fun stopUpload(uploadId: String) {
        tasks[uploadId]?.cancel()
    }

    private fun deliver(event: RequestObserverDelegate.(Context) -> Unit) {
        mainHandler.post { observers.forEach { it.delegate.event(it.context) } }
    }

    internal class UploadTask(
        private val context: Context,
        val uploadId: String,
        private val request: Request.Builder,
        private val body: MultipartBody,
        private val maxRetries: Int,
    ) : Runnable {
        @Volatile private var cancelled = false
        @Volatile private var call: Call? = null
        @Volatile private var thread: Thread? = null
        private val notificationConfig by lazy { UploadServiceConfig.notificationConfigFactory(context, uploadId) }
        private var info = UploadInfo(uploadId, System.currentTimeMillis(), totalBytes = body.contentLength())
        private var lastProgressMillis = 0L

        fun cancel() {
            cancelled = true
            call?.cancel()
            thread?.interrupt()
        }

        override fun run() {
            thread = Thread.currentThread()
            val policy = UploadServiceConfig.retryPolicy
            var waitSeconds = policy.initialWaitTimeSeconds.toLong()
            try {
                while (true) {
                    val response = try {
                        upload()
                    } catch (e: IOException) {
                        if (cancelled || info.numberOfRetries >= maxRetries) throw e
                        info = info.copy(numberOfRetries = info.numberOfRetries + 1)
                        Thread.sleep(waitSeconds * 1000)
                        waitSeconds = (waitSeconds * policy.multiplier).coerceAtMost(policy.maxWaitTimeSeconds.toLong())
                        continue
                    }
                    if (response.isSuccessful) {
                        finish(notificationConfig.success) { onSuccess(it, info, response) }
                    } else {
                        finish(notificationConfig.error) { onError(it, info, UploadError(response)) }
                    }
                    return
                }
            } catch (e: Exception) {
                if (cancelled) {
                    finish(notificationConfig.cancelled) { onError(it, info, UserCancelledUploadException()) }
                } else {
                    finish(notificationConfig.error) { onError(it, info, e) }
                }
            } finally {
                tasks.remove(uploadId)
                Thread.interrupted()
            }
        }

        private fun upload(): ServerResponse {
            if (cancelled) throw IOException("cancelled")
            info = info.copy(uploadedBytes = 0)
            val counted = object : RequestBody() {
                override fun contentType() = body.contentType()
                override fun contentLength() = body.contentLength()
                override fun writeTo(sink: BufferedSink) {
                    val counting = object : ForwardingSink(sink) {
                        override fun write(source: Buffer, byteCount: Long) {
                            super.write(source, byteCount)
                            progress(byteCount)
                        }
                    }.buffer()
                    body.writeTo(counting)
                    counting.emit()
                }
            }
            val newCall = UploadServiceConfig.httpStack.client.newCall(request.post(counted).build())
            call = newCall
            if (cancelled) newCall.cancel()
            return newCall.execute().use { response ->
                ServerResponse(response.code, response.body?.bytes() ?: ByteArray(0), LinkedHashMap(response.headers.toMap()))
            }
        }

        private fun progress(bytes: Long) {
            val current = info.copy(uploadedBytes = info.uploadedBytes + bytes)
            info = current
            val now = System.currentTimeMillis()
            if (now - lastProgressMillis < PROGRESS_INTERVAL_MILLIS && current.uploadedBytes < current.totalBytes) return
            lastProgressMillis = now
            notify(notificationConfig.progress, ongoing = true)
            deliver { onProgress(it, current) }
        }

        private fun finish(status: UploadNotificationStatusConfig, event: RequestObserverDelegate.(Context) -> Unit) {
            notify(status, ongoing = false)
            val completed = info
            deliver(event)
            deliver { onCompleted(it, completed) }
        }

        private fun notify(status: UploadNotificationStatusConfig, ongoing: Boolean) {
            val builder = NotificationCompat.Builder(context, notificationConfig.notificationChannelId)
                .setSmallIcon(status.iconResourceID)
                .setContentTitle(Placeholder.replace(status.title, info))
                .setContentText(Placeholder.replace(status.message, info))
                .setOngoing(ongoing)
                .setAutoCancel(status.clearOnAction)
                .setSilent(!notificationConfig.isRingToneEnabled)
            if (ongoing) builder.setProgress(100, info.progressPercent, false)
            status.actions.forEach { builder.addAction(it.icon, it.title, it.intent) }
            context.getSystemService(NotificationManager::class.java)?.notify(uploadId.hashCode(), builder.build())
        }
    }
}
