/*
 * Adds three integer status flags to those inherited from NewsTotalStatusBean, each bound by
 * Jackson to a JSON key of the same name and read and written through plain accessors.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：活动和资讯状态类
 * 
 */
public class ActivityStatusBean extends NewsTotalStatusBean {
    
    /**
     * Each flag starts at 0, so a JSON response that lacks the key leaves the flag at 0.
     */
    @JsonProperty("isExpired")
    private int isExpired = 0;
    @JsonProperty("isSignUp")
    private int isSignUp = 0;
    @JsonProperty("isGood")
    private int isGood = 0;

    public int getIsExpired() {
        return isExpired;
    }

    public int getIsGood() {
        return isGood;
    }

    public int getIsSignUp() {
        return isSignUp;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public void setIsSignUp(int isSignUp) {
        this.isSignUp = isSignUp;
    }
}
