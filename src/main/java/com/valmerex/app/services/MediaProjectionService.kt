package com.valmerex.app.services

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.valmerex.utilities.Constants.NOTIFICATION_ID.MEDIA_PROJECTION_NOTIFICATION_ID

/**
 * Foreground service which holds an active media projection. It doesn't handle any
 * projection/casting itself, it only shows the media projection notification.
 */
class MediaProjectionService : Service() {
    /**
     * Returns an empty Binder so binding succeeds. Clients get no interface through it.
     */
    override fun onBind(intent: Intent?): IBinder? {
        return Binder()
    }

    /**
     * Goes to the foreground with the media projection notification as soon as the service is
     * created.
     */
    override fun onCreate() {
        super.onCreate()
        startForeground(
            MEDIA_PROJECTION_NOTIFICATION_ID,
            MediaProjectionServiceNotificationUtils.getMediaProjectionNotification(
                applicationContext
            )
        )
    }
}
