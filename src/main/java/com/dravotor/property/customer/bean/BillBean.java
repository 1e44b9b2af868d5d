/*
 * Represents one bill as received in JSON, with Jackson binding status, amount, modification time,
 * type and user id to fields that plain accessors expose.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：账单
 */
public class BillBean extends Entity {
    @JsonProperty("billStatus")
    private int billStatus;
    /**
     * The annotation value sets the JSON key, not the field name, so it must keep matching the key
     * exactly as sent.
     */
    @JsonProperty("debatAmount")
    private double debatAmount;

    @JsonProperty("gmtModify")
    private long gmtModify;
    @JsonProperty("type")
    private int type;
    /**
     * Stays 0 when the JSON has no userId key.
     */
    @JsonProperty("userId")
    private int userId = 0;

    public int getBillStatus() {
        return billStatus;
    }

    public double getDebatAmount() {
        return debatAmount;
    }

    public long getGmtModify() {
        return gmtModify;
    }

    public int getType() {
        return type;
    }

    public int getUserId() {
        return userId;
    }

    public void setBillStatus(int billStatus) {
        this.billStatus = billStatus;
    }

    public void setDebatAmount(double debatAmount) {
        this.debatAmount = debatAmount;
    }

    public void setGmtModify(long gmtModify) {
        this.gmtModify = gmtModify;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

}
