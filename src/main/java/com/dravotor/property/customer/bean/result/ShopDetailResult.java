/*
 * Binds the "data" object of a response to a ShopDetailBean, which starts empty so getData is
 * non-null when the key is absent.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.ShopDetailBean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class ShopDetailResult extends NetReqResult {

    @JsonProperty("data")
    private ShopDetailBean data = new ShopDetailBean();

    public ShopDetailBean getData() {
        return data;
    }

    public void setData(ShopDetailBean data) {
        this.data = data;
    }

}
