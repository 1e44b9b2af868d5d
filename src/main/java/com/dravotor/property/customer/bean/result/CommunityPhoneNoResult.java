/*
 * Wraps a community phone-number response, with "data" mapped to a CommunityPhoneNoBean that
 * starts non-null.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.CommunityPhoneNoBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class CommunityPhoneNoResult extends NetReqResult {

	@JsonProperty("data")
	private CommunityPhoneNoBean data = new CommunityPhoneNoBean();

	public CommunityPhoneNoBean getData() {
		return data;
	}

	public void setData(CommunityPhoneNoBean data) {
		this.data = data;
	}
}
