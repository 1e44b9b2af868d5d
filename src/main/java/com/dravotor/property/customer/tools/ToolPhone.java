/*
 * Opens the dialer with the number filled in. ACTION_DIAL does not place the call, so the user
 * still has to confirm it.
 */
package com.dravotor.property.customer.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 电话工具
 */
public class ToolPhone {

    /**
     * 打开拨号界面
     */
    public static void toCallPhoneActivity(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // This flag lets the call work from a non-Activity context, such as the application
        // context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
