/*
 * Binds the response's "data" object to a NotificationStatusBean, which starts empty so getData
 * returns an object even when the key is absent.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.NotificationStatusBean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class NotificationStatusResult extends NetReqResult {

    @JsonProperty("data")
    private NotificationStatusBean data = new NotificationStatusBean();

    public NotificationStatusBean getData() {
        return data;
    }

    public void setData(NotificationStatusBean data) {
        this.data = data;
    }
}
