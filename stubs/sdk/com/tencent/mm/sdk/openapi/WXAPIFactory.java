/*
 * Billing stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory), which no registry
 * serves. The API it makes keeps the app id and the requests it is given and pays nothing: no
 * WeChat app is here, so no answer ever comes back.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;

import com.tencent.mm.sdk.modelbase.BaseReq;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    public static final List<BaseReq> SENT = new ArrayList<BaseReq>();
    public static String registeredAppId;

    /**
     * The appId is ignored here, whereas WeChat's factory keeps it for the API it makes.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                registeredAppId = id;
                return true;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                SENT.add(req);
                return true;
            }
        };
    }
}
