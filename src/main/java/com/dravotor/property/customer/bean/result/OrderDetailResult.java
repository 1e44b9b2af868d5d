/*
 * Maps the "data" object of a response onto an OrderDetailBean, starting from an empty bean so
 * getData is non-null when the key is missing.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.OrderDetailBean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class OrderDetailResult extends NetReqResult {

    @JsonProperty("data")
    private OrderDetailBean data = new OrderDetailBean();

    public OrderDetailBean getData() {
        return data;
    }

    public void setData(OrderDetailBean data) {
        this.data = data;
    }
}
