// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// the settings App.onCreate gives the upload stand-in, and the receiver of the notification's Cancel action.
package net.gotev.uploadservice

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import net.gotev.uploadservice.data.RetryPolicyConfig
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.okhttp.OkHttpStack

object UploadServiceConfig {
    internal lateinit var namespace: String
    internal val broadcastNotificationAction get() = "$namespace.uploadservice.broadcast.notification.action"

    var retryPolicy = RetryPolicyConfig(initialWaitTimeSeconds = 1, maxWaitTimeSeconds = 100, multiplier = 2, defaultMaxRetries = 3)
    var httpStack = OkHttpStack()
    /** seconds an idle upload thread waits for more work before it ends */
    var idleTimeoutSeconds = 10
    lateinit var notificationConfigFactory: (context: Context, uploadId: String) -> UploadNotificationConfig

    @JvmStatic
    fun initialize(context: Application, defaultNotificationChannel: String, debug: Boolean) {
        namespace = context.packageName
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                if (intent.getStringExtra("action") == "cancelUpload") {
                    UploadService.stopUpload(intent.getStringExtra("uploadId") ?: return)
                }
            }
        }
        val filter = IntentFilter(broadcastNotificationAction)
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
