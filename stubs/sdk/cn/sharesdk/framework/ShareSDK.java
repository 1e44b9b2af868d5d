/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), which no registry serves.
 * initSDK only records that the SDK was started; no platform is reached.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    private static boolean initialized;

    public static void initSDK(Context context) {
        initialized = true;
    }
}
