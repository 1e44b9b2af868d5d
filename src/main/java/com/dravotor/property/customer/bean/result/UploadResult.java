/*
 * Carries an upload response whose "data" value is a plain string.
 */
package com.dravotor.property.customer.bean.result;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class UploadResult extends NetReqResult {

    /**
     * Starts as a fixed non-empty message, so a response without "data" still leaves readable text
     * instead of null.
     */
    @JsonProperty("data")
    private String data = "服务器未初始化的错误";

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
