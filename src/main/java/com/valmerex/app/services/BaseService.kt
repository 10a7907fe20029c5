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
     * Attaches the base context wrapped by the LocaleHelper to support custom languages
     * @param base the context
     */
    override fun attachBaseContext(base: Context) {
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
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            onServiceCrash() // overridden by subclasses
            // call the previous crash handler
            oldHandler.uncaughtException(t, e)
            // kill the process
            Process.killProcess(Process.myPid())
        }
    }

    protected open fun onServiceCrash() {

    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.d("onDestroy")
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
        Timber.d("onTaskRemoved")
    }
}
