/*
 * Wraps a news-status response, with "data" mapped to a NewsStatusBean that starts non-null.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.NewsStatusBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class NewsStatusResult extends NetReqResult {

	@JsonProperty("data")
	private NewsStatusBean data = new NewsStatusBean();

	public NewsStatusBean getData() {
		return data;
	}

	public void setData(NewsStatusBean data) {
		this.data = data;
	}
}
