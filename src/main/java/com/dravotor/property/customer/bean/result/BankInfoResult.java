/*
 * Wraps a bank-info response, and unlike most wrappers here its data field is public with no
 * default, so getData returns null until it is mapped or set.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.BankInfoBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class BankInfoResult extends NetReqResult {
	
	@JsonProperty("data")
	public BankInfoBean data;

	public static BankInfoResult parseTest() {

		return null;
	}

	public BankInfoBean getData() {
		return data;
	}

	public void setData(BankInfoBean data) {
		this.data = data;
	}

}
