package com.valmerex.app.services

import android.app.IntentService
import android.content.Intent
import com.valmerex.utilities.extensions.ContextUtils

/**
 * Service which gets called when clicking on the notification. It brings the application to the
 * foreground.
 */
class NotificationClickHandlerService : IntentService(NotificationClickHandlerService::class.java.name) {
    /**
     * Runs on the IntentService worker thread. The intent's contents are ignored.
     */
    override fun onHandleIntent(intent: Intent?) {
        ContextUtils.bringAppToForeground(this)
    }
}
