/*
 * Binds "data" to OrderDetailBean2 instead of OrderDetailBean; the field begins as an empty bean,
 * so callers get an object even without "data".
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.OrderDetailBean2;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class OrderDetailResult2 extends NetReqResult {

    @JsonProperty("data")
    private OrderDetailBean2 data = new OrderDetailBean2();

    public OrderDetailBean2 getData() {
        return data;
    }

    public void setData(OrderDetailBean2 data) {
        this.data = data;
    }
}
