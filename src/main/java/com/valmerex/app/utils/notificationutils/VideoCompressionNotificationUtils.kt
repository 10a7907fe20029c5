/*
 * Builds and posts the video-compression progress notification. Every post goes through
 * getCompressionProgressNotification, so all posts share its channel, tap intent, 30-second
 * timeout and progress-bar rules. Show and cancel use one fixed id, so each new post replaces the
 * previous one, and cancel removes it.
 */
package com.valmerex.app.utils.notificationutils

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valmerex.app.R
import com.valmerex.app.services.NotificationClickHandlerService
import com.valmerex.utilities.Constants.NOTIFICATION_ID.COMPRESSION_PROGRESS_NOTIFICATION_ID
import com.valmerex.utilities.Constants.REQUEST_CODES.REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Add this to project for showing video-compression-in-progress notifications
 */
object VideoCompressionNotificationUtils {


    /**
     * Builds the notification without posting it. When maxProgress is 0, the category is EVENT and
     * no bar is shown. Otherwise the category is PROGRESS: progress 0 gives an indeterminate bar,
     * and 40 of 100 gives a bar 40% full. By default, a tap starts NotificationClickHandlerService
     * through an immutable PendingIntent.
     */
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
            REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK,
            Intent(context, NotificationClickHandlerService::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    ): Notification {
        // On Android 8 and later, a channel with channelId must be registered for this to show. It
        // is removed when tapped or 30000 ms after posting.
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

    /**
     * Calling this again with higher progress updates the same notification in place. Channel and
     * tap intent always take their defaults.
     */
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
                COMPRESSION_PROGRESS_NOTIFICATION_ID,
                getCompressionProgressNotification(context, progress, maxProgress, title, content)
            )

    }

    /**
     * Works like show, but a caller can choose another notificationId. A notification posted under
     * another id is not removed by cancelCompressionProgressNotification.
     */
    @JvmStatic
    @JvmOverloads
    fun updateCompressionProgressNotification(
        context: Context,
        progress: Int = 0,
        maxProgress: Int = 100,
        title: String = context.getString(R.string.video_compressing_notification_title),
        content: String = "",
        notificationId: Int = COMPRESSION_PROGRESS_NOTIFICATION_ID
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
            .cancel(COMPRESSION_PROGRESS_NOTIFICATION_ID)
    }


}
