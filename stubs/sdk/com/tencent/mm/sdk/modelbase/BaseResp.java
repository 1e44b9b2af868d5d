/*
 * Billing stand-in for the WeChat SDK's response base (com.tencent.mm.sdk.modelbase), which no
 * registry serves.
 */
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {

    public int errCode;

    public abstract int getType();
}
