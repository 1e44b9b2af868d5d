/*
 * Stand-in for the camera QR scanner behind UIHelper.showCaptureActivity: no camera is here.
 * It answers RESULT_CANCELED, unless a test has handed it the text that a scan would read, which
 * it returns as RESULT_OK in BUNDLE_VALUE_3.
 */
package com.dravotor.property.customer.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class CaptureActivity extends Activity {

    private static String nextScan;

    /**
     * For tests only: the text the next scan reads.
     */
    public static void setNextScan(String text) {
        nextScan = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (nextScan == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("BUNDLE_VALUE_3", nextScan));
            nextScan = null;
        }
        finish();
    }
}
