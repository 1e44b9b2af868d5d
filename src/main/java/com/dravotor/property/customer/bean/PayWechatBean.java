/*
 * Carries the payment parameters from a server response as strings, each bound by Jackson to the
 * JSON key named in its JsonProperty. Nothing here builds, checks or signs them.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：微信支付参数
 */
public class PayWechatBean extends Entity {

    @JsonProperty("appid")
    private String appid;

    @JsonProperty("partnerid")
    private String partnerid;

    @JsonProperty("prepayid")
    private String prepayid;

    /**
     * package is a Java keyword, so the field is called packageName while the JsonProperty keeps
     * the JSON key package. Code must use getPackageName and setPackageName.
     */
    @JsonProperty("package")
    private String packageName;

    @JsonProperty("noncestr")
    private String noncestr;

    /**
     * The timestamp is kept as a String, exactly as received.
     */
    @JsonProperty("timestamp")
    private String timestamp;

    @JsonProperty("sign")
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
