/*
 * Binds the response's "data" object to a PropertyCompanyInfoBean through a public field.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.PropertyCompanyInfoBean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class PropertyCompanyInfoResult extends NetReqResult {

    /**
     * Has no initializer, unlike the sibling wrappers, so getData returns null when the response
     * lacks "data"; check before use.
     */
    @JsonProperty("data")
    public PropertyCompanyInfoBean data;

    public static PropertyCompanyInfoResult parseTest() {
        return null;
    }

    public PropertyCompanyInfoBean getData() {
        return data;
    }

    public void setData(PropertyCompanyInfoBean data) {
        this.data = data;
    }
}
