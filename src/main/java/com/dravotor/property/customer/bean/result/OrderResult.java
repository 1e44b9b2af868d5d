/*
 * Binds the "data" object of a response to an OrderBriefBean, which starts empty so getData yields
 * an object when the key is absent.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.OrderBriefBean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class OrderResult extends NetReqResult {

    @JsonProperty("data")
    private OrderBriefBean data = new OrderBriefBean();

    public OrderBriefBean getData() {
        return data;
    }

    public void setData(OrderBriefBean data) {
        this.data = data;
    }

}
