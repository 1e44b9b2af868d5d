/*
 * Stand-in for the Umeng update SDK (com.umeng.update.UmengUpdateAgent), which no registry serves.
 * forceUpdate asks no server: it answers that no newer version exists, so nothing is shown.
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {

    public static void forceUpdate(Context context) {
    }
}
