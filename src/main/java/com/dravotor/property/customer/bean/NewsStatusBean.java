/*
 * Adds a like flag, mapped from JSON "isGood", to the status fields inherited from
 * NewsTotalStatusBean.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 新闻
 * 
 */

@SuppressWarnings("serial")
public class NewsStatusBean extends NewsTotalStatusBean {

	@JsonProperty("isGood")
	private int isGood = 0; // 是否点赞，是1，否0

	public int getIsGood() {
		return isGood;
	}

	public void setIsGood(int isGood) {
		this.isGood = isGood;
	}

}
