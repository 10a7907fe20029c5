// Stand-in for net.gotev:uploadservice 4 (no registry here serves it), written from the app's calls:
// the intent of the notification's Cancel action, received in UploadServiceConfig.initialize.
package net.gotev.uploadservice.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import net.gotev.uploadservice.UploadServiceConfig

fun Context.getCancelUploadIntent(uploadId: String): PendingIntent {
    val intent = Intent(UploadServiceConfig.broadcastNotificationAction)
        .setPackage(packageName)
        .putExtra("action", "cancelUpload")
        .putExtra("uploadId", uploadId)
    return PendingIntent.getBroadcast(this, uploadId.hashCode(), intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
}
