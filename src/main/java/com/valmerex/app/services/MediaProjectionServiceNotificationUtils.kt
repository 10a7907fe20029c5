/*
 * Builds the low-priority notification shown while a media projection is held, and posts it.
 * getMediaProjectionNotification assembles a Notification from a title, content, channel and click
 * intent, each of which has a default. showMediaProjectionNotification posts the result under
 * MEDIA_PROJECTION_NOTIFICATION_ID, so each later post replaces the one already on screen.
 */
package com.valmerex.app.services

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valmerex.app.R
import com.valmerex.utilities.Constants.NOTIFICATION_ID.MEDIA_PROJECTION_NOTIFICATION_ID
import com.valmerex.utilities.Constants.REQUEST_CODES.REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK

/**
 * Handles the creation of a notification for the MediaProjectionService which indicates that the
 * application is holding an instance of the MediaProjection object and is thus ready to record.
 *
 * @constructor Private - Should not be instantiated
 */
object MediaProjectionServiceNotificationUtils {
    /**
     * The default click intent is an immutable PendingIntent that starts
     * NotificationClickHandlerService. JvmOverloads lets Java callers omit the trailing defaulted
     * parameters, and content defaults to empty text.
     */
    @JvmStatic
    @JvmOverloads
    fun getMediaProjectionNotification(
        context: Context,
        title: String = context.getString(R.string.media_projection_service_notification_title),
        content: String = "",
        channelId: String = "com.valmerex.app.VIDEO_RECORDING_NOTIFICATION_CHANNEL_ID",
        intent: PendingIntent = PendingIntent.getService(
            context,
            REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK,
            Intent(
                context,
                NotificationClickHandlerService::class.java
            ),
            PendingIntent.FLAG_IMMUTABLE
        )
    ): Notification {
        // setTimeoutAfter(30000) lets the system cancel the notification 30 seconds after it is
        // posted. setAutoCancel removes it as soon as the user taps it.
        val notification = NotificationCompat.Builder(
            context,
            channelId
        )
            .setCategory(Notification.CATEGORY_EVENT)
            .setSmallIcon(R.drawable.ic_valmerex_app_testing_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(intent)
            .setContentText(content)
            .setContentTitle(title)
            .setTimeoutAfter(30000)
            .setAutoCancel(true)
            .build()

        return notification
    }

    /**
     * Only the title and content are forwarded, so the channel and click intent keep the defaults
     * of getMediaProjectionNotification.
     */
    @JvmStatic
    @JvmOverloads
    fun showMediaProjectionNotification(
        context: Context,
        title: String = context.getString(R.string.video_compressing_notification_title),
        content: String = ""
    ) {
        val notificationManagerCompat = NotificationManagerCompat.from(context)
        // MediaProjectionService passes this same ID to startForeground, so this call updates that
        // notification in place rather than adding a second one.
        notificationManagerCompat.notify(
            MEDIA_PROJECTION_NOTIFICATION_ID,
            getMediaProjectionNotification(
                context,
                title,
                content
            )
        )
    }
}
