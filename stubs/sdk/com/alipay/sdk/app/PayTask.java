/*
 * Billing stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), which no registry serves.
 * pay() pays nothing and answers unpaid, resultStatus 6001 (cancelled by the user), in Alipay's
 * result form. Only a test's own call to setNextResultStatus may make it answer another status.
 */
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

    private static final String UNPAID = "6001";
    private static String nextResultStatus = UNPAID;
    private static String lastOrder;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the status that the next pay() answers.
     */
    public static void setNextResultStatus(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    public static String getLastOrder() {
        return lastOrder;
    }

    public String pay(String payInfo) {
        lastOrder = payInfo;
        String status = nextResultStatus;
        nextResultStatus = UNPAID;
        return "resultStatus={" + status + "};memo={};result={" + payInfo + "}";
    }

    public boolean checkAccountIfExist() {
        // Always false here, whereas Alipay's own method checks whether an Alipay account is on
        // the device.
        return false;
    }

    public String getVersion() {
        return "stand-in";
    }
}
