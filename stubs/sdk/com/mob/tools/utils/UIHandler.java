/*
 * Stand-in for ShareSDK's main-thread helper (com.mob.tools.utils.UIHandler), which no registry
 * serves. Messages are delivered for real, on the main looper, to the given callback.
 */
package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class UIHandler {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static boolean sendEmptyMessageDelayed(final int what, long delayMillis, final Handler.Callback callback) {
        return handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Message msg = Message.obtain();
                msg.what = what;
                callback.handleMessage(msg);
            }
        }, delayMillis);
    }
}
