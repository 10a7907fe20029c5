/*
 * Static helpers around an Android Context. They check whether a context or screen is usable,
 * force the default font scale on display metrics, ask the package manager about installed or
 * archived apps, start apps and read this app's version. The methods keep no state and do not call
 * one another, and each takes the Context or Activity it needs.
 */
package com.valmerex.utilities;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.PowerManager;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.WindowManager;

import java.util.List;

public class AppUtils {

    public static boolean isContextValid(Context context) {

        if (context == null) {
            return false;
        }

        if (context instanceof Activity) {
            Activity activityCompat = (Activity) context;
            // An activity counts as valid unless it is finishing and its decor view is no longer
            // shown, so a finishing activity whose window is still visible returns true. Any
            // non-activity context is treated as valid.
            return !activityCompat.isFinishing() || activityCompat.getWindow().getDecorView().isShown();
        }

        return true;
    }

    public static Pair<Configuration, DisplayMetrics> adjustFontScale(Resources res, Context context) {

        Configuration config = res.getConfiguration();
        // The font scale is reset to 1.0 so that scaledDensity below equals density: for example,
        // density 2.75 gives scaledDensity 2.75 whatever the system font size.
        config.fontScale = 1.0f;
        DisplayMetrics metrics = res.getDisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // This overwrites the metrics fields with the default display's values before
        // scaledDensity is recomputed.
        wm.getDefaultDisplay().getMetrics(metrics);
        metrics.scaledDensity = config.fontScale * metrics.density;

        return new Pair<>(config, metrics);
    }

    public static boolean isScreenLocked(Context context) {

        final PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A non-interactive power state is reported as locked, so a screen that is off counts as
        // locked.
        return !pm.isInteractive();
    }

    public static boolean isAppInBackground(Context context) {

        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean isInBackground = true;

        // check if in background
        try {
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = activityManager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                // The app counts as foreground only if some foreground-importance process lists
                // this package. The flag starts true and is cleared on a match.
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String activeProcess : processInfo.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } catch (NullPointerException e) {
            // Reached when the process list is null. The result then stays true, reporting
            // background.
            e.printStackTrace();
        }

        return isInBackground;
    }

    public static boolean isAppInstalled(final String packageName, final Context context) {

        try {
            // The call is used only for its exception: NameNotFoundException means not installed,
            // and any returned info means installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (final PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static String getAppPackageNameFromFile(final Context context, final String appPath) {

        final PackageManager packageManager = context.getPackageManager();
        final PackageInfo packageInfo = packageManager.getPackageArchiveInfo(appPath, 0);
        // Null when the archive at appPath cannot be read as a package.
        return packageInfo != null ? packageInfo.packageName : null;
    }

    public static void launchApp(final Context context, final String packageName) throws ActivityNotFoundException, NullPointerException {

        final PackageManager manager = context.getPackageManager();
        // Unlike bringAppToForeground, no null check or flags are applied to the launch intent
        // before it is started.
        final Intent intent = manager.getLaunchIntentForPackage(packageName);
        context.startActivity(intent);
    }

    public static String getAppsName(final Context context, final String packageName) {

        final PackageManager packageManager = context.getPackageManager();
        final ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo(packageName, 0);
            // The label comes from the package manager. An unknown package logs the exception and
            // falls through to null.
            return (String) packageManager.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getAppVersion(final Context context) {

        String appVersion = "unknown";
        try {
            final String appPackageName = context.getPackageName();
            final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(appPackageName, 0);
            // The value stays "unknown" only if the lookup of this app's own package fails.
            appVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appVersion;
    }

    public static void bringAppToForeground(Activity activity) {
        PackageManager packageManager = activity.getPackageManager();
        Intent appIntent = packageManager.getLaunchIntentForPackage(activity.getPackageName());

        if (appIntent == null) {
            return;
        }

        // With NEW_TASK set, starting the launch intent brings an existing task for the app
        // forward instead of adding to the caller's task. A missing launch intent already returned
        // above.
        appIntent.setPackage(null);
        appIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        activity.startActivity(appIntent);
    }
}
