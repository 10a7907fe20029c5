package com.valmerex.app.utils.notificationutils

import android.app.Notification
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.valmerex.app.R
import com.valmerex.utilities.Constants.NOTIFICATION_ID.APPLICATION_DOWNLOAD_NOTIFICATION_ID
import kotlin.jvm.JvmStatic

/**
 * Utility class for managing application download notifications.
 */
object ApplicationDownloadNotificationUtils {

    /**
     * Retrieves a download notification for the given context, small icon, title, content text, progress, maxProgress, and channel ID.
     *
     * @param context The context to use for creating the notification.
     * @param smallIcon The small icon of the notification.
     * @param title The title of the notification.
     * @param contentText The content text of the notification.
     * @param progress The progress of the download.
     * @param maxProgress The maximum progress of the download.
     * @param channelId The channel ID for the notification.
     * @return The download notification.
     */
    @JvmOverloads
    @JvmStatic
    fun getDownloadNotification(
        context: Context,
        @DrawableRes smallIcon: Int = R.drawable.ic_file_download,
        title: String = context.getString(R.string.app_testing_activity_app_download_notification_title),
        contentText: String = context.getString(R.string.app_testing_activity_app_download_notification_message),
        progress: Int = 0,
        maxProgress: Int = 100,
        channelId: String = "com.valmerex.app.APPLICATION_DOWNLOAD_NOTIFICATION_CHANNEL_ID",
    ): Notification {
        // The bar is indeterminate only while maxProgress is non-zero and progress is still 0. For
        // example, (0, 100) shows an animated bar and (40, 100) shows 40%. With both set to 0 the
        // bar is hidden. On Android 8.0 and later nothing appears unless a channel with channelId
        // is registered.
        val notificationBuilder =
            NotificationCompat.Builder(context, channelId)
                .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setProgress(maxProgress, progress, maxProgress != 0 && progress == 0)
        return notificationBuilder.build()
    }


    /**
     * Show a download notification for the given context.
     *
     * @param context the context to use for creating the notification
     */
    @JvmOverloads
    @JvmStatic
    fun showDownloadNotification(
        context: Context,
        progress: Int = 0,
        maxProgress: Int = 100,
        title: String = context.getString(R.string.app_testing_activity_app_download_notification_title),
        contentText: String = context.getString(R.string.app_testing_activity_app_download_notification_message),
    ) {
        // Posting under the fixed ID replaces any download notification already shown, so only one
        // exists at a time.
        val builder = getDownloadNotification(context, title = title, contentText = contentText, progress = progress, maxProgress = maxProgress)
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(APPLICATION_DOWNLOAD_NOTIFICATION_ID, builder)
    }

    /**
     * Update the download notification with the specified progress.
     *
     * @param context The context to use for creating the notification.
     * @param progress The progress of the download.
     */
    @JvmOverloads
    @JvmStatic
    fun updateDownloadNotification(
        context: Context,
        progress: Int = 0,
        maxProgress: Int = 100,
        title: String = context.getString(R.string.app_testing_activity_app_download_notification_title),
        contentText: String = context.getString(R.string.app_testing_activity_app_download_notification_message),
    ) {
        // This is the same as showDownloadNotification. Reposting under the same ID refreshes the
        // existing notification in place.
        val builder = getDownloadNotification(context, title = title, contentText = contentText, progress = progress, maxProgress = maxProgress)
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(APPLICATION_DOWNLOAD_NOTIFICATION_ID, builder)
    }

    /**
     * Removes whatever is posted under the shared download ID and does nothing if none is showing.
     */
    @JvmStatic
    fun cancelDownloadNotification(context: Context) {
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(APPLICATION_DOWNLOAD_NOTIFICATION_ID)
    }

}
