/*
 * Wraps a goods-price response, with "data" mapped to a GoodsPriceBean that starts non-null.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.GoodsPriceBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class GoodsPriceResult extends NetReqResult {

	@JsonProperty("data")
	private GoodsPriceBean data = new GoodsPriceBean();

	public GoodsPriceBean getData() {
		return data;
	}

	public void setData(GoodsPriceBean data) {
		this.data = data;
	}

}
