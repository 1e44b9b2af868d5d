/*
 * Adds a level and a confirmation flag, mapped from JSON "level" and "isConfirm", to the status
 * fields inherited from NewsTotalStatusBean; both start at 0.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 公告
 * 
 */

@SuppressWarnings("serial")
public class NotificationStatusBean extends NewsTotalStatusBean {

	@JsonProperty("level")
	private int level = 0;

	@JsonProperty("isConfirm")
	private int isConfirm = 0; // 用户是否确认过，是1，否0

	public int getIsConfirm() {
		return isConfirm;
	}

	public int getLevel() {
		return level;
	}

	public void setIsConfirm(int isConfirm) {
		this.isConfirm = isConfirm;
	}

	public void setLevel(int level) {
		this.level = level;
	}

}
