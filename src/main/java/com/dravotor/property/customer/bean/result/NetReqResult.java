/*
 * Base class that the result wrappers extend, holding the server's error number and message. OK
 * and TokenInvalid classify a response by comparing the error number as text.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.Entity;

import org.codehaus.jackson.annotate.JsonProperty;

public class NetReqResult extends Entity {

	/**
	 * Defaults to "-1", so a response that omits errorNo is not treated as OK.
	 */
	@JsonProperty("errorNo")
	private String errorCode = "-1";

	@JsonProperty("errorInfo")
	private String errorMsg = "服务器未初始化的错误";

	public NetReqResult() {
		super();
	}

	public static NetReqResult parseTest() {

		return null;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * True only for "0"; after setErrorCode(null), both this and TokenInvalid throw
	 * NullPointerException.
	 */
	public boolean OK() {

		return this.errorCode.equalsIgnoreCase("0");
	}

	public void setErrorCode(String error) {
		this.errorCode = error;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public boolean TokenInvalid() {

		return this.errorCode.equalsIgnoreCase("-101");
	}
}
