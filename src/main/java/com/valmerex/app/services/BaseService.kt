package com.valmerex.app.services

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import android.os.Process
import com.valmerex.app.helpers.LocaleHelper
import timber.log.Timber

/**
 * Base service that applies the app locale and reports crashes to subclasses
 */
abstract class BaseService : Service() {
    /**
     * The default handler found in onCreate. onDestroy restores it so this service's handler does
     * not outlive the service.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null
    private var crashHandler: Thread.UncaughtExceptionHandler? = null
    /**
     * Attaches the base context wrapped by the LocaleHelper to support custom languages
     * @param base the context
     */
    override fun attachBaseContext(base: Context) {
        // Wrapping here, before any resources are read, makes strings resolved by the service
        // follow the app locale.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onBind(intent: Intent): IBinder? {
        Timber.d("onBind")
        return null
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        Timber.d("Service Started")
        return START_NOT_STICKY
    }

    override fun onCreate() {
        super.onCreate()
        Timber.d("onCreate")
        val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
        previousHandler = oldHandler
        // Applies to uncaught exceptions on every thread. It lets the subclass react first, then
        // runs the previous handler, then kills the process.
        val handler = Thread.UncaughtExceptionHandler { t, e ->
            if (crashHandler != null) onServiceCrash() // overridden by subclasses
            // call the previous crash handler
            oldHandler.uncaughtException(t, e)
            // kill the process
            Process.killProcess(Process.myPid())
        }
        crashHandler = handler
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    protected open fun onServiceCrash() {

    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
        // Restores only if nobody replaced the handler since. Otherwise a handler installed later
        // would be dropped.
        if (Thread.getDefaultUncaughtExceptionHandler() === crashHandler) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler)
        }
        crashHandler = null
        previousHandler = null
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Timber.d("onTaskRemoved")
    }
}
