/*
 * Wraps an activity-status response: the error fields come from NetReqResult, and the "data"
 * object maps to an ActivityStatusBean that starts non-null.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.ActivityStatusBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class ActivityStatusResult extends NetReqResult {

	@JsonProperty("data")
	private ActivityStatusBean data = new ActivityStatusBean();

	public ActivityStatusBean getData() {
		return data;
	}

	public void setData(ActivityStatusBean data) {
		this.data = data;
	}

}
