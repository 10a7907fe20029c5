/*
 * Context and Resources extensions for toasts, launching or refocusing apps, lambda-based
 * broadcast receivers, resource lookup through ContextCompat and pinning the font scale to 1.0.
 * The toast overloads chain: the resource form resolves the string and hands it to the
 * CharSequence form, which builds and shows the Toast. The safe launch wrapper calls the throwing
 * launch and swallows only its two declared failures. ContextUtils repeats three of these as
 * static functions for Java callers.
 */
@file:JvmName("ContextExtensions")

package com.valmerex.utilities.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import timber.log.Timber

/**
 * Writes fontScale 1.0 into this Resources' configuration, pushes it to the activity's base
 * resources, then recreates the activity without a transition animation so the new scale is
 * applied; the callback runs once recreate has been requested.
 */
fun Resources.adjustFontScale(activity: Activity, functionAfterExecution: () -> Unit = { }) {
    val configuration = this.configuration
    configuration.fontScale = 1.0f
    // From API 24 the current display metrics go through unchanged; older versions reload metrics
    // from the default display and set scaledDensity to fontScale times density, e.g. 1.0 × 2.0
    // gives 2.0, so text is not enlarged.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        activity.baseContext.resources.updateConfiguration(configuration, this.displayMetrics)
    } else {
        val metrics = this.displayMetrics
        val wm = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        wm.defaultDisplay.getMetrics(metrics)
        metrics.scaledDensity = configuration.fontScale * metrics.density
        activity.baseContext.resources.updateConfiguration(configuration, metrics)
    }
    activity.recreate()
    activity.overridePendingTransition(0, 0)
    /* Do anything you want after recreate */
    functionAfterExecution.invoke()
}

fun Context.toast(
    message: CharSequence,
    duration: Int = Toast.LENGTH_SHORT
) = Toast.makeText(this, message, duration).show()

fun Context.toast(
    @StringRes messageRes: Int,
    duration: Int = Toast.LENGTH_SHORT
) = toast(getString(messageRes), duration)

fun Context.bringAppToForeground() {
    Timber.d("bringing app back to foreground")
    // Reuses this package's launcher intent, clears its package and adds REORDER_TO_FRONT to bring
    // a running launcher activity forward; with no launch intent nothing is started.
    packageManager.getLaunchIntentForPackage(packageName)?.apply {
        setPackage(null)
        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }?.let(::startActivity)
}

/**
 * getLaunchIntentForPackage can return null, and that value goes straight to startActivity; these
 * declared exceptions are the ones the safe variant catches.
 */
@Throws(ActivityNotFoundException::class, NullPointerException::class)
fun Context.launchAppWithPackageName(packageName: String) {
    Timber.d("launching app with package name: $packageName")
    startActivity(packageManager.getLaunchIntentForPackage(packageName))
}

fun Context.safeLaunchAppWithPackageName(packageName: String) {
    Timber.d("launching app with package name: $packageName")
    // Blank package names are skipped without any launch attempt.
    if (packageName.isNotBlank() && packageName.isNotEmpty()) {
        try {
            launchAppWithPackageName(packageName)
        } catch (e: Exception) {
            // Only the two declared failures are logged; any other exception is rethrown to the
            // caller.
            when (e) {
                is ActivityNotFoundException,
                is NullPointerException -> Timber.e(e)
                else -> throw e
            }
        }
    }
}

/**
 * Wraps the lambda in an anonymous receiver, registers it for the filter and returns that receiver
 * so the caller can unregister it later.
 */
fun Context.registerReceiver(
    intentFilter: IntentFilter,
    onReceive: (Context, Intent?) -> Unit
) =
    object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) = (onReceive(context, intent))
    }.also { receiver -> registerReceiver(receiver, intentFilter) }

/**
 * A one-argument call picks this overload over the defaulted one; the named duration argument
 * routes to the two-parameter form, so it does not call itself.
 */
fun Context.toast(@StringRes messageRes: Int) {
    toast(messageRes = messageRes, duration = Toast.LENGTH_SHORT)
}

fun Context.toast(message: CharSequence) {
	toast(message = message, duration = Toast.LENGTH_SHORT)
}

fun Context.getDrawableCompat(@DrawableRes drawableRes: Int): Drawable? =
    ContextCompat.getDrawable(this, drawableRes)

fun Context.getColorCompat(@ColorRes colorRes: Int): Int =
    ContextCompat.getColor(this, colorRes)

/**
 * The context extensions above in the static call form, `ContextUtils.bringAppToForeground(context)`.
 */
object ContextUtils {

    @JvmStatic
    fun bringAppToForeground(context: Context) = context.bringAppToForeground()

    @JvmStatic
    fun getDrawableCompat(context: Context, @DrawableRes drawableRes: Int): Drawable? =
        context.getDrawableCompat(drawableRes)

    @JvmStatic
    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = context.getColorCompat(colorRes)
}
