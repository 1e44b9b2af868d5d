/*
 * Wraps a card-share response, with the "data" object mapped to a CardShareBean that starts
 * non-null.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.bean.CardShareBean;

import org.codehaus.jackson.annotate.JsonProperty;

public class CardShareResult extends NetReqResult {

	@JsonProperty("data")
	private CardShareBean data = new CardShareBean();

	public CardShareBean getData() {
		return data;
	}

	public void setData(CardShareBean data) {
		this.data = data;
	}

}
