/*
 * Holds a user's account details as mapped from JSON: community membership, real name, address,
 * mobile, QR code and two integer flags. It is a plain data holder with no logic, and every
 * accessor reads or writes one field directly.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 用户详细信息
 */
public class UserDetail extends Entity {
	
	/**
	 * Numeric fields default to 0 and most string fields to empty text, so a response that omits
	 * one of these keys leaves the default rather than null.
	 */
	@JsonProperty("communityUserId")
	private int communityUserId = 0;
	
	@JsonProperty("communityName")
	private String communityName = "";
	
	@JsonProperty("communityId")
	private int communityId = 0;
	
	@JsonProperty("realName")
	private String realName = "";

	
	/**
	 * Unlike the other string fields it has no default, so getUrlPrefix returns null until a value
	 * is set or mapped.
	 */
	@JsonProperty("urlPrefix")
	private String urlPrefix;
	
	@JsonProperty("status")
	private int status = 0;// 用户是否欠费
	
	@JsonProperty("address")
	private String address = "";
	
	// 用户是否关注实时公告
	@JsonProperty("hasPersonalNotice")
	private int hasPersonalNotice = 0;

	@JsonProperty("mobile")
	private String mobile = "";
	
	@JsonProperty("qrCode")
	private String qrCode = "";
	
	public int getCommunityId() {
		return communityId;
	}

	public String getAddress() {
		return address;
	}

	public String getCommunityName() {
		return communityName;
	}

	public int getCommunityUserId() {
		return communityUserId;
	}

	public int getHasPersonalNotice() {
		return hasPersonalNotice;
	}

	public String getMobile() {
		return mobile;
	}

	public String getQrCode() {
		return qrCode;
	}

	public String getRealName() {
		return realName;
	}

	public int getStatus() {
		return status;
	}

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setCommunityId(int communityId) {
		this.communityId = communityId;
	}

	public void setCommunityName(String communityName) {
		this.communityName = communityName;
	}

	public void setCommunityUserId(int communityUserId) {
		this.communityUserId = communityUserId;
	}

	public void setHasPersonalNotice(int hasPersonalNotice) {
		this.hasPersonalNotice = hasPersonalNotice;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}
}
