/*
 * Builds and posts the notification shown while a video is recording or paused. Both show methods
 * build it through getVideoRecordingNotification and post it under the same
 * VIDEO_RECORDING_NOTIFICATION_ID. Switching between paused and recording therefore replaces one
 * notification rather than adding a second. The two methods differ only in their default title and
 * text.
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
import com.valmerex.utilities.Constants.NOTIFICATION_ID.VIDEO_RECORDING_NOTIFICATION_ID
import com.valmerex.utilities.Constants.REQUEST_CODES.REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * Add this to project for showing video-recording -progress notifications
 */
object VideoRecordingNotificationUtils {
    /**
     * Builds without posting: a low-priority EVENT notification with no progress bar. A tap starts
     * NotificationClickHandlerService through an immutable PendingIntent. The notification is
     * removed on tap or 30000 ms after posting.
     */
    @JvmStatic
    @JvmOverloads
    fun getVideoRecordingNotification(
        context: Context,
        title: String = context.getString(R.string.video_recording_notification_title),
        content: String = context.getString(R.string.video_recording_notification_content),
        channelId: String = "com.valmerex.app.VIDEO_RECORDING_NOTIFICATION_CHANNEL_ID",
        intent: PendingIntent = PendingIntent.getService(
            context,
            REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK,
            Intent(context, NotificationClickHandlerService::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
    ): Notification {

        return NotificationCompat.Builder(
            context,
            channelId
        )
            .setCategory(NotificationCompat.CATEGORY_EVENT)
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
     * Paused state. Only the default strings differ from the in-progress method, and channel and
     * tap intent always use the builder's defaults.
     */
    @JvmStatic
    @JvmOverloads
    fun showVideoRecordingPausedNotification(
        context: Context,
        title: String = context.getString(R.string.video_recording_paused_notification_title),
        content: String = context.getString(R.string.video_recording_paused_notification_content)
    ) {

        NotificationManagerCompat
            .from(context)
            .notify(
                VIDEO_RECORDING_NOTIFICATION_ID,
                getVideoRecordingNotification(context, title, content)
            )
    }

    /**
     * Posting under the shared id replaces a paused notification, and the paused method replaces
     * this one. It is removed only by a tap, by the 30000 ms timeout or by a cancel of that id.
     */
    @JvmStatic
    @JvmOverloads
    fun showVideoRecordingInProgressNotification(
        context: Context,
        title: String = context.getString(R.string.video_recording_notification_title),
        content: String = context.getString(R.string.video_recording_notification_content)
    ) {


        NotificationManagerCompat
            .from(context)
            .notify(
                VIDEO_RECORDING_NOTIFICATION_ID,
                getVideoRecordingNotification(context, title, content)
            )
    }


}
