/*
 * Wraps a login response; data is public with no default, so it stays null until mapped or set.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.LoginUserBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoginResult extends NetReqResult {

	@JsonProperty("data")
	public LoginUserBean data;
	
	public LoginUserBean getData() {
		return data;
	}

	public void setData(LoginUserBean data) {
		this.data = data;
	}
}
