/*
 * Sets up process-wide services when the application starts. Hilt injects the HTTP client,
 * analytics and upload observer in super.onCreate, and onCreate then plants the logging tree,
 * initialises preferences and creates notification channels. It then configures the upload service
 * with a retry policy, the injected client and a per-upload notification factory. Logging flows
 * through CrashReportingTree, which writes INFO and above to logcat and sends every message to
 * analytics. Unauthorised HTTP responses reported through onHttpUnauthorisedReceived are
 * re-emitted on httpUnauthorisedFlow for collectors elsewhere, and LocaleHelper wraps the base
 * context and is run again on configuration changes.
 */
package com.valmerex.app

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.lifecycle.lifecycleScope

import com.gu.toolargetool.TooLargeTool
import com.valmerex.app.di.AppInjector
import com.valmerex.app.helpers.LocaleHelper
import com.valmerex.app.receivers.GlobalUploadRequestObserver
import com.valmerex.app.utils.HttpUnauthorisedCallback
import com.valmerex.app.utils.preferences.CorePreferencesImp
import com.valmerex.core.analytics.api.Analytics
import com.valmerex.core.analytics.api.event.LoggingEvent
import com.valmerex.core.analytics.api.event.PropertiesEvent
import com.valmerex.utilities.processLifecycleOwner

import dagger.hilt.android.HiltAndroidApp

import java.util.Locale

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

import net.gotev.uploadservice.UploadServiceConfig
import net.gotev.uploadservice.data.RetryPolicyConfig
import net.gotev.uploadservice.data.UploadNotificationAction
import net.gotev.uploadservice.data.UploadNotificationConfig
import net.gotev.uploadservice.data.UploadNotificationStatusConfig
import net.gotev.uploadservice.extensions.getCancelUploadIntent
import net.gotev.uploadservice.observer.request.GlobalRequestObserver
import net.gotev.uploadservice.okhttp.OkHttpStack
import net.gotev.uploadservice.placeholders.Placeholder

import okhttp3.OkHttpClient

import timber.log.Timber

@HiltAndroidApp
class App : Hilt_App(), HttpUnauthorisedCallback {

    @Inject
    lateinit var okHttpClient: OkHttpClient

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var globalUploadRequestObserver: GlobalUploadRequestObserver

    /**
     * Has no replay or extra buffer, so emit suspends until the shared flow below has taken the
     * value.
     */
    private val _httpUnauthorisedFlow = MutableSharedFlow<Unit>()
    /**
     * SharingStarted.Eagerly starts collecting at construction, so an emission never waits for an
     * outside collector. shareIn keeps no replay by default, so a collector that subscribes after
     * an event does not receive it.
     */
    override val httpUnauthorisedFlow: SharedFlow<Unit> =
        _httpUnauthorisedFlow.shareIn(MainScope(), SharingStarted.Eagerly)

    override fun onCreate() {
        // Hilt injects the lateinit fields during this call, so it must run before anything below
        // reads okHttpClient, analytics or globalUploadRequestObserver.
        super.onCreate()

        AppInjector.registerLifecycleCallbacks(this, analytics)
        // Planted early so log calls made by the steps below already go through
        // CrashReportingTree.
        initTimber()

        TooLargeTool.startLogging(this)

        CorePreferencesImp.getPref().init(applicationContext)

        // Notification channels exist only from API 26. They are created before the upload service
        // is configured because notifications posted to an unregistered channel are not shown on
        // those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initializeNotificationChannels()
        }

        UploadServiceConfig.initialize(
            context = this,
            defaultNotificationChannel = "com.example.app.UPLOAD_NOTIFICATION_CHANNEL_ID",
            debug = false
        )
        // With these values the wait starts at 1 second and doubles after each failure: 1, 2, 4 …
        // 128. The next step, 256, is held at 180, for up to 10 retries.
        UploadServiceConfig.retryPolicy = RetryPolicyConfig(
            initialWaitTimeSeconds = 1,
            maxWaitTimeSeconds = 180, // 3 minutes
            multiplier = 2,
            defaultMaxRetries = 10,
        )
        // Uploads go through the injected client, so its configuration applies to upload requests
        // as well.
        UploadServiceConfig.httpStack = OkHttpStack(okHttpClient)
        UploadServiceConfig.idleTimeoutSeconds = 10
        // Called for each upload, so uploadId ties the Cancel action to that one upload. The
        // channel ID must match the one passed to initialize and the one created in
        // initializeNotificationChannels, or the notification has no channel to appear in. The
        // Placeholder values are substituted by the upload library when the notification is shown.
        UploadServiceConfig.notificationConfigFactory = { context, uploadId ->
            val progress =
                "Uploading at ${Placeholder.UploadRate} (${Placeholder.Progress})"
            UploadNotificationConfig(
                notificationChannelId = "com.example.app.UPLOAD_NOTIFICATION_CHANNEL_ID",
                isRingToneEnabled = false,
                progress = UploadNotificationStatusConfig(
                    title = "Upload",
                    message = progress,
                    clearOnAction = true,
                    actions = arrayListOf(
                        UploadNotificationAction(
                            icon = android.R.drawable.ic_menu_close_clear_cancel,
                            title = "Cancel",
                            intent = context.getCancelUploadIntent(uploadId),
                        )
                    ),
                ),
                success = UploadNotificationStatusConfig(
                    title = "Upload",
                    message = "Upload completed successfully in ${Placeholder.ElapsedTime}",
                    clearOnAction = true,
                ),
                error = UploadNotificationStatusConfig(
                    title = "Upload",
                    message = "Error during upload",
                    clearOnAction = true,
                ),
                cancelled = UploadNotificationStatusConfig(
                    title = "Upload",
                    message = "Upload cancelled",
                    clearOnAction = true,
                ),
            )
        }

        // Connects upload request events from the upload service to the injected observer at
        // application scope.
        GlobalRequestObserver(this, globalUploadRequestObserver)

        registerActivityLifecycleCallbacks(LifecycleLogger())


        // The language property holds only the language code, such as "en", without region or
        // script.
        val language = Locale.getDefault().language
        analytics.setProperties(
            PropertiesEvent(
                propertyName = "initial_language",
                propertyValue = language
            )
        )
    }

    override fun attachBaseContext(base: Context) {
        // The context returned by LocaleHelper becomes the application's base context, so
        // resources resolve through it from the very start.
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The returned context is ignored here, so only what onAttach does to this context takes
        // effect after a configuration change.
        LocaleHelper.onAttach(this)
    }

    override fun onHttpUnauthorisedReceived() {
        Timber.d("received http unauthorised event, sending this event further")
        // emit is a suspending call, so it is launched in a coroutine and this callback returns at
        // once. The scope is tied to the process lifecycle rather than to any screen.
        processLifecycleOwner.lifecycleScope.launch {
            _httpUnauthorisedFlow.emit(Unit)
        }
    }

    private fun initTimber() {
        Timber.plant(CrashReportingTree())
    }

    /**
     * Creates five channels, reusing one variable. Four use IMPORTANCE_NONE, so their
     * notifications stay hidden, while the upload channel uses IMPORTANCE_LOW so progress shows
     * without sound. Creating a channel whose ID already exists on a later start does not reset
     * importance the user has changed.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun initializeNotificationChannels() {
        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        var channel = NotificationChannel(
            "com.valmerex.app.COMPRESSION_PROGRESS_NOTIFICATION_CHANNEL_ID",
            "${getString(R.string.app_name)} Test Processing",
            NotificationManager.IMPORTANCE_NONE,
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)

        channel = NotificationChannel(
            "com.valmerex.app.SOCKET_CONNECTION_NOTIFICATION_CHANNEL_ID",
            "${getString(R.string.app_name)} App Running",
            NotificationManager.IMPORTANCE_NONE,
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)

        channel = NotificationChannel(
            "com.valmerex.app.VIDEO_RECORDING_NOTIFICATION_CHANNEL_ID",
            "${getString(R.string.app_name)} Screen Recording",
            NotificationManager.IMPORTANCE_NONE,
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)

        channel = NotificationChannel(
            "com.valmerex.app.APPLICATION_DOWNLOAD_NOTIFICATION_CHANNEL_ID",
            "${getString(R.string.app_name)} Application Download",
            NotificationManager.IMPORTANCE_NONE,
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)

        // This ID must stay identical to the upload channel ID used in onCreate.
        channel = NotificationChannel(
            "com.example.app.UPLOAD_NOTIFICATION_CHANNEL_ID",
            "${getString(R.string.app_name)} Upload",
            NotificationManager.IMPORTANCE_LOW,
        )
        channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Open so CrashReportingTree can extend it. It replaces Timber's class-name tag with file,
     * line and method, for example "(App.kt:156):onHttpUnauthorisedReceived " with a trailing
     * space.
     */
    private open class DebugTree : Timber.DebugTree() {
        override fun createStackElementTag(element: StackTraceElement): String? {
            //Adding file name, line number and method name to the tag
            return String.format(
                "(%s:%s):%s ",
                element.fileName,
                element.lineNumber,
                element.methodName
            )
        }
    }

    /**
     * Inner so it can read the injected analytics field, which is only set once super.onCreate has
     * run, before this tree is planted.
     */
    private inner class CrashReportingTree : DebugTree() {

        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            t: Throwable?
        ) {
            // VERBOSE and DEBUG messages are kept out of logcat, but every priority still reaches
            // analytics below.
            if (priority >= Log.INFO) {
                super.log(priority, tag, message, t)
            }

            analytics.log(LoggingEvent(priority, tag, message, t))
        }
    }
}
