/*
 * Binds the "data" object of a response to a ScanBean, kept non-null by its empty initial value
 * when the key is missing.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.ScanBean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class ScanResult extends NetReqResult {

    @JsonProperty("data")
    private ScanBean data = new ScanBean();

    public ScanBean getData() {
        return data;
    }

    public void setData(ScanBean data) {
        this.data = data;
    }

}
