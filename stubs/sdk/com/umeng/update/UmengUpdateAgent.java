/*
 * Stand-in for the Umeng update SDK (com.umeng.update.UmengUpdateAgent), which no registry serves.
 * forceUpdate asks no server: it answers that no newer version exists, so nothing is shown. It
 * keeps the context it was last asked from.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static Context lastAsked;

    public static void forceUpdate(Context context) {
        lastAsked = context;
    }
}
