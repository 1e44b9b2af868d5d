/*
 * Wraps a life-phone detail response, with "data" mapped to a LifePhoneDetailBean that starts
 * non-null.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.LifePhoneDetailBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class LifePhoneDetailResult extends NetReqResult {

	@JsonProperty("data")
	private LifePhoneDetailBean data = new LifePhoneDetailBean();

	public LifePhoneDetailBean getData() {
		return data;
	}

	public void setData(LifePhoneDetailBean data) {
		this.data = data;
	}
}
