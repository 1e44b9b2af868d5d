/*
 * Central place for toasts and screen launches. SimpleBackActivity launches pack a SimpleBackPage
 * value and an optional args Bundle into the intent keys that SimpleBackActivity reads back. The
 * ForResult variants start from the Activity, so results come back to that Activity's
 * onActivityResult. That is why MainActivity and SimpleBackActivity pass results on to their
 * fragments.
 */
package com.dravotor.property.customer.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dravotor.property.customer.ui.CaptureActivity;
import com.dravotor.property.customer.ui.NewRepairActivity;
import com.dravotor.property.customer.ui.NewReportActivity;
import com.dravotor.property.customer.ui.SimpleBackActivity;
import com.dravotor.property.customer.ui.fragment.SimpleBackPage;

/**
 * 界面跳转和提示
 */
public class UIHelper {

    public static void ToastMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showSimpleBack(Activity activity, SimpleBackPage page) {
        showSimpleBack(activity, page, null);
    }

    public static void showSimpleBack(Activity activity, SimpleBackPage page, Bundle args) {
        activity.startActivity(simpleBackIntent(activity, page, args));
    }

    public static void showSimpleBackForResult(Activity activity, int requestCode, SimpleBackPage page) {
        showSimpleBackForResult(activity, requestCode, page, null);
    }

    public static void showSimpleBackForResult(Activity activity, int requestCode, SimpleBackPage page, Bundle args) {
        // The result goes to the activity, not to any fragment, so the calling fragment only sees
        // it if its host forwards it.
        activity.startActivityForResult(simpleBackIntent(activity, page, args), requestCode);
    }

    /**
     * args may be null. The launched fragment then gets null arguments, which
     * AuthCommunityFragment treats as login mode.
     */
    private static Intent simpleBackIntent(Activity activity, SimpleBackPage page, Bundle args) {
        Intent intent = new Intent(activity, SimpleBackActivity.class);
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_PAGE, page.getValue());
        intent.putExtra(SimpleBackActivity.BUNDLE_KEY_ARGS, args);
        return intent;
    }

    /**
     * 扫描二维码，结果在 BUNDLE_VALUE_3
     */
    public static void showCaptureActivity(Activity activity, int requestCode) {
        // The result comes back to the activity under the given requestCode.
        activity.startActivityForResult(new Intent(activity, CaptureActivity.class), requestCode);
    }

    public static void showNewRepairActivity(Activity activity, int requestCode, Bundle args) {
        // args is copied into the intent's extras, where NewRepairActivity and NewReportActivity
        // read BUNDLE_VALUE_5 to choose their variant.
        activity.startActivityForResult(new Intent(activity, NewRepairActivity.class).putExtras(args), requestCode);
    }

    public static void showNewReportActivity(Activity activity, int requestCode, Bundle args) {
        activity.startActivityForResult(new Intent(activity, NewReportActivity.class).putExtras(args), requestCode);
    }
}
