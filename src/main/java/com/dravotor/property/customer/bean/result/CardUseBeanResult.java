/*
 * Wraps a card-use response, with "data" mapped to a CardUseBean that starts non-null.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.CardUseBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class CardUseBeanResult extends NetReqResult {

	@JsonProperty("data")
	private CardUseBean data = new CardUseBean();

	public CardUseBean getData() {
		return data;
	}

	public void setData(CardUseBean data) {
		this.data = data;
	}
}
