/*
 * Extension helpers that build explicit intents for a reified class and start activities or
 * services from any Context. They also build intents for installing an APK, opening a link and
 * showing downloads. Each builder creates the Intent, sets action and flags, runs the optional
 * init block last, then returns or launches it. IntentUtils forwards to the top-level builders.
 */
package com.valmerex.app.utils

import android.app.Activity
import android.app.DownloadManager
import android.app.Service
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider

import java.io.File

/**
 * Flags default to 0 here, while intentFor defaults to -1, so the same arguments give different
 * flag values depending on the helper used.
 */
inline fun <reified T : Activity> Context.startActivity(
    action: String? = null,
    flags: Int = 0
) {
    val intent = Intent(this, T::class.java).apply {
        this.action = action
        this.flags = flags
    }
    this.startActivity(intent)
}

inline fun <reified T : Any> Context.intentFor(
    action: String? = null,
    flags: Int = -1
): Intent {
    return Intent(this, T::class.java).apply {
        this.action = action
        this.flags = flags
    }
}

/**
 * init runs after action and flags are set, so assignments to those properties inside init win
 * over the arguments.
 */
inline fun <reified T : Any> Context.intentFor(
    action: String? = null,
    flags: Int = -1,
    init: Intent.() -> Unit
): Intent {
    val intent = Intent(this, T::class.java).apply {
        this.action = action
        this.flags = flags
    }
    init.invoke(intent)
    return intent
}

inline fun <reified T : Activity> Context.startActivity(
    action: String? = null,
    flags: Int = 0,
    init: Intent.() -> Unit
) {
    val intent = Intent(this, T::class.java).apply {
        this.action = action
        this.flags = flags
    }
    init.invoke(intent)
    this.startActivity(intent)
}

/**
 * When isAndroidOreoOrHigher() is true the service is started as a foreground service, so it must
 * be able to enter the foreground state. The result is the started component, or null.
 */
inline fun <reified T : Service> Context.startService(action: String? = null): ComponentName? {
    val intent = Intent(this, T::class.java).apply {
        this.action = action
        this.flags = -1
    }
    return if (isAndroidOreoOrHigher()) {
        this.startForegroundService(intent)
    } else {
        this.startService(intent)
    }
}

inline fun <reified T : Service> Context.startService(
    action: String? = null,
    init: Intent.() -> Unit
): ComponentName? {
    val intent = Intent(this, T::class.java).apply {
        this.action = action
        this.flags = -1
    }
    init.invoke(intent)
    return if (isAndroidOreoOrHigher()) {
        this.startForegroundService(intent)
    } else {
        this.startService(intent)
    }
}

/**
 * Passing 0, 0 right after finish() replaces the closing transition with no animation.
 */
fun Activity.finishWithoutAnimation() {
    this.finish()
    this.overridePendingTransition(0, 0)
}

/**
 * Below Android N this uses ACTION_VIEW with a file Uri and a new-task flag. From N up it replaces
 * the intent with ACTION_INSTALL_PACKAGE and a FileProvider content Uri, granting the receiver
 * read access to it.
 */
fun buildApplicationInstallIntent(context: Context, apkPath: String): Intent {
    var intent = Intent(Intent.ACTION_VIEW)
    val uri = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_NEW_TASK
        Uri.fromFile(File(apkPath))
    } else {
        intent = Intent(Intent.ACTION_INSTALL_PACKAGE)
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // FileProvider throws if apkPath is not under a path configured for this authority.
        FileProvider.getUriForFile(context, "com.valmerex.app.fileprovider", File(apkPath))
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive")
    return intent
}

fun buildOpenBrowserIntent(linkToOpen: String): Intent {
    val uri = Uri.parse(linkToOpen)
    val intent = Intent(Intent.ACTION_VIEW, uri)
    // NEW_TASK lets the intent be started from a non-Activity context.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return intent
}

/**
 * The ACTION_VIEW_DOWNLOADS intent is wrapped in a chooser with a fixed English title.
 */
fun Context.createDownloadsFolderIntent(): Intent? {
    return Intent.createChooser(
        Intent(DownloadManager.ACTION_VIEW_DOWNLOADS),
        "Choose an app to open:"
    )
}

object IntentUtils {

    fun buildOpenBrowserIntent(link: String): Intent =
        com.valmerex.app.utils.buildOpenBrowserIntent(link)

    fun createDownloadsFolderIntent(context: Context): Intent? = context.createDownloadsFolderIntent()
}
