/*
 * Reads device facts: phone or tablet class, screen diagonal and resolution, manufacturer and
 * model, network, battery and charging state, a system feature and display density. Methods are
 * independent, except that getPhoneModel joins getPhoneModelOnly with getScreenResolution, and
 * getDeviceType also writes the shared static DEVICE_TYPE field.
 */
package com.valmerex.utilities;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.text.DecimalFormat;

import timber.log.Timber;

public class DeviceUtils {

    /**
     * Public and mutable. It holds the mobile value until getDeviceType runs, then the result of
     * its latest call.
     */
    public static String DEVICE_TYPE = Constants.API.API_DEVICE_MOBILE;

    public static String getDeviceType(Context context) {

        if (isTablet(context)) {
            DEVICE_TYPE = Constants.API.API_DEVICE_TABLET;
        } else {
            DEVICE_TYPE = Constants.API.API_DEVICE_MOBILE;
        }

        return DEVICE_TYPE;
    }

    public static String getScreenSize(WindowManager windowManager) {

        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        double widthPx = outMetrics.widthPixels;
        double heightPx = outMetrics.heightPixels;

        // Prefer the real display size, including system decorations, when available
        try {
            Point realSize = new Point();
            // Called by reflection. If the method is missing or fails, the exception is swallowed
            // and the getMetrics size above stays in use.
            Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
            widthPx = realSize.x;
            heightPx = realSize.y;

        } catch (Exception ignored) {
        }

        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);

        // Pixels divided by dots per inch on each axis give inches. For example, 1080 x 2400 px at
        // 400 dpi is 2.7 x 6.0 in, whose diagonal sqrt(7.29 + 36) is about 6.5795, formatted as
        // "6.58".
        double yInches = heightPx / dm.ydpi;
        double xInches = widthPx / dm.xdpi;

        double diagonalInches = Math.sqrt(Math.pow(xInches, 2) + Math.pow(yInches, 2));

        Timber.d("Screen inches : %s", diagonalInches);

        DecimalFormat df = new DecimalFormat("#.##");
        return df.format(diagonalInches);
    }

    public static String getPhoneModel(WindowManager windowManager) {
        return getPhoneModelOnly(windowManager) + " (Screen Resolution: " + getScreenResolution(windowManager) + ")";
    }

    public static String getPhoneModelOnly(WindowManager windowManager) {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String phoneModel;

        // When the model already starts with the manufacturer string, the model is used alone so
        // the name does not appear twice. This check is case-sensitive.
        if (model.startsWith(manufacturer)) {
            phoneModel = StringUtils.capitalize(model);
        } else {
            phoneModel = StringUtils.capitalize(manufacturer) + " " + StringUtils.capitalize(model);
        }

        return phoneModel;
    }

    public static boolean isLg() {
        // True only when the manufacturer contains that exact uppercase text and the OS is API
        // level 23.
        return Build.MANUFACTURER.contains("LG") && android.os.Build.VERSION.SDK_INT == Build.VERSION_CODES.M;
    }

    public static boolean isNetworkAvailable(Context context) {

        if (context == null) {
            return false;
        }

        ConnectivityManager connManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();

        // A null NetworkInfo means there is no active network and gives false. A connection still
        // being set up already counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private static boolean isTablet(Context context) {
        // Masks out the size bits, so LARGE and XLARGE layouts count as tablet, while SMALL,
        // NORMAL and UNDEFINED do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static String getScreenResolution(WindowManager windowManager) {

        DisplayMetrics metrics = new DisplayMetrics();
        // Real metrics include areas such as the system bars, so the result can differ from the
        // getMetrics size. The string reads like "1080 x 2400".
        windowManager.getDefaultDisplay().getRealMetrics(metrics);

        int width = metrics.widthPixels;
        int height = metrics.heightPixels;

        return width + " x " + height;
    }

    public static int getBatteryLevel(Context context) {

        BatteryManager batteryManager = (BatteryManager) context.getSystemService(Context.BATTERY_SERVICE);
        if (batteryManager != null) {
            return batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        }

        // Returns 0 when no battery service is available, which is the same value an empty battery
        // gives.
        return 0;
    }

    public static boolean isPowerConnected(Context context) {

        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // A null receiver registers nothing and only returns the last sticky battery broadcast.
        Intent batteryStatus = context.registerReceiver(null, intentFilter);

        // Gives -1 when the plug extra is absent, which matches no plug type and yields false.
        // USB, AC and wireless each count as connected.
        int chargePlug = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
        boolean usbCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_USB;
        boolean acCharge = chargePlug == BatteryManager.BATTERY_PLUGGED_AC;
        boolean wireless = chargePlug == BatteryManager.BATTERY_PLUGGED_WIRELESS;

        return usbCharge || acCharge || wireless;
    }

    public static boolean isChromeOSDevice(Context context) {
        final String FEATURE_MANAGEMENT = "org.chromium.arc.device_management";
        return context.getPackageManager().hasSystemFeature(FEATURE_MANAGEMENT);
    }

    public static int getDisplayDPI(Context context) {

        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            // Without a window manager, the low density constant of 120 dpi is returned instead of
            // a measured value.
            return DisplayMetrics.DENSITY_LOW;
        }

        return metrics.densityDpi;
    }
}
