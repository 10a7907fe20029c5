package com.valmerex.app.utils.notificationutils

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valmerex.app.R
import com.valmerex.app.services.NotificationClickHandlerService
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Add this to project for showing video-compression-in-progress notifications
 */
object VideoCompressionNotificationUtils {


    @JvmStatic
    @JvmOverloads
    fun getCompressionProgressNotification(
        context: Context,
        progress: Int = 0,
        maxProgress: Int = 100,
        title: String = context.getString(R.string.video_compressing_notification_title),
        content: String = "",
        channelId: String = "com.valmerex.app.COMPRESSION_PROGRESS_NOTIFICATION_CHANNEL_ID",
        intent: PendingIntent = PendingIntent.getService(
            context,
            1006,
            Intent(context, NotificationClickHandlerService::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    ): Notification {
        return NotificationCompat.Builder(
            context,
            channelId
        )
            .setCategory(if (maxProgress == 0) NotificationCompat.CATEGORY_EVENT else NotificationCompat.CATEGORY_PROGRESS)
            .setProgress(maxProgress, progress, maxProgress != 0 && progress == 0)
            .setSmallIcon(R.drawable.ic_valmerex_app_testing_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(intent)
            .setContentText(content)
            .setContentTitle(title)
            .setTimeoutAfter(30000)
            .setAutoCancel(true)
            .build()
    }

    @JvmStatic
    @JvmOverloads
    fun showCompressionProgressNotification(
        context: Context,
        progress: Int = 0,
        maxProgress: Int = 100,
        title: String = context.getString(R.string.video_compressing_notification_title),
        content: String = ""
    ) {
        NotificationManagerCompat
            .from(context)
            .notify(
                3000,
                getCompressionProgressNotification(context, progress, maxProgress, title, content)
            )

    }

    @JvmStatic
    @JvmOverloads
    fun updateCompressionProgressNotification(
        context: Context,
        progress: Int = 0,
        maxProgress: Int = 100,
        title: String = context.getString(R.string.video_compressing_notification_title),
        content: String = "",
        notificationId: Int = 3000
    ) {
        NotificationManagerCompat
            .from(context)
            .notify(
                notificationId,
                getCompressionProgressNotification(context, progress, maxProgress, title, content)
            )
    }

    @JvmStatic
    fun cancelCompressionProgressNotification(context: Context) {
        NotificationManagerCompat
            .from(context)
            .cancel(3000)
    }


}
