/*
 * Keeps a Socket.IO connection open while the app is in use and sends user actions over it as
 * "set_user_status" events. onCreate starts the service in the foreground, looks up the user id,
 * and then registers two receivers before opening the socket. Broadcast user actions are queued in
 * messagesPool, and sendMessage empties that queue whenever the socket is connected. A per-minute
 * time tick sends a keepalive every third minute, or calls destroyService instead when the app has
 * been in the background and idle for long enough. destroyService queues a final close action,
 * sends it, and only after that disconnects and stops.
 */
package com.valmerex.app.services

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.google.gson.JsonObject
import com.valmerex.app.R
import com.valmerex.app.model.user_actions.UserActions
import com.valmerex.app.model.user_actions.UserActionsCode
import com.valmerex.app.usecases.UserIdRetrievalUseCase
import com.valmerex.app.utils.AppLifecycleObserver
import com.valmerex.app.utils.BroadcastReceiverUtils
import com.valmerex.app.utils.isAndroidOreoOrHigher
import com.valmerex.utilities.AppDispatchers
import com.valmerex.utilities.AppUtils
import com.valmerex.utilities.Constants.REQUEST_CODES.REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK
import com.valmerex.utilities.model.Result

import dagger.hilt.android.AndroidEntryPoint

import io.socket.client.IO
import io.socket.client.Socket

import java.net.URISyntaxException
import java.util.Calendar
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

@AndroidEntryPoint
class SocketConnectionService : Hilt_SocketConnectionService() {

    @Inject
    lateinit var userIdRetrievalUseCase: UserIdRetrievalUseCase

    @Inject
    lateinit var appDispatchers: AppDispatchers

    /**
     * Null until initSocketIo succeeds, and replaced on every re-initialisation.
     */
    private var socket: Socket? = null
    /**
     * Stays -1 if the lookup fails, so payloads can carry "-1" as the uid.
     */
    private var userId: Int = -1
    /**
     * Concurrent because receivers offer codes on the default dispatcher while sendMessage polls
     * them on the io dispatcher.
     */
    @UserActionsCode
    private val messagesPool: Queue<Int> = ConcurrentLinkedQueue()
    /**
     * Action code paired with its wall-clock time in milliseconds; while it is null, the
     * inactivity check is skipped.
     */
    private var lastReceivedMessage: Pair<Int, Long>? = null

    /**
     * Lazy so that applicationContext is ready before first use.
     */
    private val broadcastManager by lazy {
        LocalBroadcastManager.getInstance(applicationContext)
    }

    private val appLifecycleObserver = AppLifecycleObserver()

    /**
     * Registered for ACTION_TIME_TICK, which arrives once per minute.
     */
    private val timerReceiver by lazy {
        BroadcastReceiverUtils.broadcastReceiver(
            scope = lifecycleScope,
            coroutineContext = appDispatchers.default,
            onReceive = onReceive@{ _, _, _ ->
                // see if it is time to send keepalive message
                val now = Calendar.getInstance()
                val minute = now.get(Calendar.MINUTE)
                // At 10:03 or 10:06 the branch runs, but at 10:04 it does not, so keepalives go
                // out every third minute.
                if (minute % 3 == 0) {
                    // check for last activity here and stop the service if activity too old
                    if (!appLifecycleObserver.isInForeground()) {
                        Timber.d("app is in background, checking if need to destroy service")
                        lastReceivedMessage?.let { (message, timestamp) ->
                            Timber.d("last received user action: \"${UserActions.toHumanReadable(message)}\"")
                            // Truncates to whole minutes, so 299,999 ms counts as 4 minutes.
                            val timeSinceLastActionMin =
                                TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - timestamp)
                            Timber.d("minutes since last user action: $timeSinceLastActionMin min")
                            // A recording action keeps the service alive however old it is; any
                            // other action at least 5 minutes old, such as one from 7 minutes ago,
                            // ends the service.
                            if (message != UserActions.USER_ACTION_RECORDING && timeSinceLastActionMin >= TimeUnit.MINUTES.toMinutes(
                                    5
                                )
                            ) {
                                Timber.d("user has been inactive for too long, stopping current service")
                                destroyService()
                                // Returns here so no keepalive is sent on a connection that is
                                // being closed.
                                return@onReceive
                            } else {
                                Timber.d("cannot destroy socket connection as last action is recording action or not enough time has passed")
                            }
                        }
                    }
                    // Sent in the foreground too; nothing is sent while socket is null.
                    val keepaliveJsonObject = JsonObject().apply {
                        addProperty("uid", userId.toString())
                    }
                    socket?.let {
                        it.emit("keepalive", keepaliveJsonObject)
                        Timber.d("emitted \"keepalive\": $keepaliveJsonObject, connected: ${it.connected()}")
                    }
                }
            })
    }

    /**
     * Reads "user_action" and optional "additional_parameters" from local broadcasts; -1 means the
     * intent carried no action.
     */
    private val userActionsReceiver by lazy {
        BroadcastReceiverUtils.broadcastReceiver(
            scope = lifecycleScope,
            coroutineContext = appDispatchers.default,
            onReceive = { _, _, intent ->
                // a broadcast user action is remembered and queued for the socket
                val userAction = intent?.getIntExtra("user_action", -1) ?: -1
                if (userAction != -1) {
                    // Recorded before sending, so the timer sees the activity even if delivery is
                    // delayed.
                    lastReceivedMessage = userAction to System.currentTimeMillis()
                    messagesPool.offer(userAction)
                    // One call drains the whole queue, so actions queued by earlier broadcasts are
                    // sent with this intent's additional parameters.
                    lifecycleScope.launch {
                        sendMessage(*(intent?.getIntArrayExtra("additional_parameters") ?: IntArray(0)))
                    }
                }
            }
        )
    }

    override fun onCreate() {
        super.onCreate()

        // Below Oreo the service runs without a foreground notification.
        if (isAndroidOreoOrHigher()) {
            startForeground(NOTIFICATION_ID, createNotification())
        }

        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        // The user id is fetched first so payloads carry it. Actions arriving before the socket
        // exists stay queued until a later sendMessage finds it connected.
        lifecycleScope.launch {
            userId = when (val result = userIdRetrievalUseCase.getUserId()) {
                is Result.Success -> result.data.userId
                is Result.Failure -> {
                    // Failure falls through to -1.
                    result.exception
                    // retrieving user id failed, need to figure out what to do here
                    -1
                }
            }

            broadcastManager.registerReceiver(
                userActionsReceiver,
                IntentFilter("user_actions_intent_filter")
            )

            // Registered on the service context, because time ticks are only delivered to
            // receivers registered at runtime.
            registerReceiver(
                timerReceiver,
                IntentFilter(Intent.ACTION_TIME_TICK)
            )

            initSocketIo()
        }
    }

    /**
     * Swiping the app out of recents ends the connection.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        destroyService()
    }

    /**
     * Disconnects any existing socket before creating a new one on the io dispatcher.
     */
    private suspend fun initSocketIo() {
        withContext(appDispatchers.io) {
            Timber.d("initializing socket connection")
            socket?.apply {
                Timber.d("socket has already been initialised, disconnecting it...")
                disconnect()
            }
            try {
                // The address comes from a JVM system property, with a built-in default.
                // Connecting is asynchronous, so the next log may still report false.
                socket = IO.socket(System.getProperty("valmerex.socketUrl", "http://socket.example:3000")).also { localSocket ->
                    localSocket.connect()
                }
                Timber.d("successfully initialised socket, is connected: ${socket?.connected()}")
            } catch (e: URISyntaxException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Each queued code is turned into a status using the same additionalParameters.
     */
    private suspend fun sendMessage(@UserActionsCode vararg additionalParameters: Int) {
        withContext(appDispatchers.io) {
            socket?.let { localSocket ->
                Timber.d("sending status message")
                if (localSocket.connected()) {
                    while (messagesPool.peek() != null) {
                        val jsonObject = JsonObject().apply {
                            addProperty("uid", userId.toString())
                            addProperty("appVersion", AppUtils.getAppVersion(applicationContext))
                            addProperty("platform", "Android")
                            // Only String or Boolean results set "status"; any other type sends
                            // the event without it.
                            when (val status =
                                UserActions.toHumanReadable(
                                    messagesPool.poll(),
                                    *additionalParameters
                                )) {
                                is String -> addProperty("status", status)
                                is Boolean -> addProperty("status", status)
                            }
                        }
                        localSocket.emit("set_user_status", jsonObject)
                        Timber.d("emitted \"set_user_status\": $jsonObject, connected: ${localSocket.connected()}")
                    }
                } else {
                    // Queued codes are kept; the socket is rebuilt and a retry follows 10 s later,
                    // repeating while it stays unconnected.
                    Timber.d("socket is not connected")
                    initSocketIo()
                    // A child of withContext, so this call does not return until the retry chain
                    // finishes; destroyService's disconnect waits on it too.
                    launch {
                        // let's try to re-send message in 10 seconds
                        Timber.d("scheduling next message sending attempt")
                        delay(10000)
                        Timber.d("trying to send message once again")
                        sendMessage(*additionalParameters)
                    }
                }
            }
        }
    }

    /**
     * Receivers and the notification go at once, so no new actions or ticks arrive, while the
     * socket lives until the close message is sent.
     */
    private fun destroyService() {
        Timber.d("destroying socket connection service")
        messagesPool.offer(UserActions.USER_ACTION_CLOSE_CONNECTION)
        lifecycleScope.launch {
            sendMessage()
            // the connection closes, and the service stops, once the final status has been sent
            socket?.disconnect()
            stopSelf()
        }
        // Catches unregistering twice, for example when both the timer and onTaskRemoved call this
        // method.
        try {
            broadcastManager.unregisterReceiver(userActionsReceiver)
            unregisterReceiver(timerReceiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        cancelNotification()
    }

    private fun createNotification(): Notification {
        // Tapping the notification starts NotificationClickHandlerService; the PendingIntent is
        // immutable.
        val notificationPendingIntent = PendingIntent.getService(
            this,
            REQUEST_OPEN_APP_ON_NOTIFICATION_CLICK,
            Intent(this, NotificationClickHandlerService::class.java),
            PendingIntent.FLAG_IMMUTABLE
        )
        return NotificationCompat.Builder(this, "com.valmerex.app.SOCKET_CONNECTION_NOTIFICATION_CHANNEL_ID")
            .setCategory(NotificationCompat.CATEGORY_EVENT)
            .setSmallIcon(R.drawable.ic_valmerex_app_testing_logo)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .setContentIntent(notificationPendingIntent)
            .setContentTitle(getString(R.string.socket_connection_service_notification_title))
            .setContentText(getString(R.string.socket_connection_service_notification_content))
            .setAutoCancel(true)
            .build()
    }

    /**
     * Uses the same id that startForeground used.
     */
    private fun cancelNotification() {
        with(NotificationManagerCompat.from(this)) {
            cancel(NOTIFICATION_ID)
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 3001
    }

}
