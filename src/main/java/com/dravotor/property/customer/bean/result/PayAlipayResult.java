/*
 * Binds the response's "data" object to a PayAlipayBean; the field starts as an empty bean, so it
 * is non-null before and without deserialization.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.PayAlipayBean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class PayAlipayResult extends NetReqResult {

    @JsonProperty("data")
    private PayAlipayBean data = new PayAlipayBean();

    public PayAlipayBean getData() {
        return data;
    }

    public void setData(PayAlipayBean data) {
        this.data = data;
    }
}
