/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), which no registry serves.
 * There is no platform to connect, so starting it does nothing.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

    public static void initSDK(Context context) {
    }
}
