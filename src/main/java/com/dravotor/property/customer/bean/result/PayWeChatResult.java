/*
 * Binds the response's "data" object to a PayWechatBean, which starts as an empty bean so getData
 * returns an object when "data" is missing.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.PayWechatBean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class PayWeChatResult extends NetReqResult {

    @JsonProperty("data")
    private PayWechatBean data = new PayWechatBean();

    public PayWechatBean getData() {
        return data;
    }

    public void setData(PayWechatBean data) {
        this.data = data;
    }
}
