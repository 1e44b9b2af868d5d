/*
 * Wraps a card-count response, with the "data" object mapped to a CardCountBean that starts
 * non-null.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.CardCountBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class CardCountResult extends NetReqResult {

	@JsonProperty("data")
	private CardCountBean data = new CardCountBean();

	public CardCountBean getData() {
		return data;
	}

	public void setData(CardCountBean data) {
		this.data = data;
	}
}
