/*
 * Static helpers that read device and app facts through the AppContext singleton: connectivity,
 * version name, a device identifier, screen size class, density and screen width. Every call reads
 * fresh values and nothing is cached.
 */
package com.dravotor.property.customer.tools;

import android.content.res.Configuration;
import android.provider.Settings;

import com.dravotor.property.customer.AppContext;

/**
 * 设备工具
 */
public class ToolDevice {

    public static boolean hasInternet() {
        return ToolNetwork.isNetworkConnected(AppContext.getInstance());
    }

    public static String getVersionName() {
        try {
            AppContext context = AppContext.getInstance();
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any failure, including a missing package entry, gives an empty string instead of an
            // exception.
            return "";
        }
    }

    /**
     * 设备标识：应用已无权读取IMEI，使用 ANDROID_ID 代替
     */
    public static String getIMEI() {
        String id = Settings.Secure.getString(AppContext.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // Callers always get a non-null string, so an absent identifier shows up as empty text
        // rather than null.
        return id == null ? "" : id;
    }

    public static boolean isTablet() {
        int layout = AppContext.getInstance().getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        // Only the size bits of screenLayout are kept, so LARGE and XLARGE count as tablet and
        // SMALL and NORMAL do not.
        return layout >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static float dpToPixel(int dp) {
        // The result is not rounded; at density 2.0, 16 dp gives 32.0 pixels.
        return dp * AppContext.getInstance().getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth() {
        return AppContext.getInstance().getResources().getDisplayMetrics().widthPixels;
    }
}
