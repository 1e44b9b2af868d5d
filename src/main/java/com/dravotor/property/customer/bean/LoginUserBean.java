/*
 * Holds the logged-in resident's session data as a JSON-mapped bean whose public fields can be
 * read and written directly or through the getters and setters. Every string setter except
 * setToken turns null into an empty string. setToken also copies the token into the inherited _id
 * field.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoginUserBean extends Entity {

	@JsonProperty("communityUserId")
	public int communityUserId;

	/**
	 * communityName and communityUserName have no initializer, so they stay null until their
	 * setters run or the field is written directly.
	 */
	@JsonProperty("communityName")
	public String communityName;

	@JsonProperty("communityId")
	public int communityId = 0;

	@JsonProperty("communityUserName")
	public String communityUserName;

	@JsonProperty("status")
	public int status = 0;

	@JsonProperty("token")
	public String token = "";

	@JsonProperty("phoneNo")
	public String phoneNo = "";

	@JsonProperty("realName")
	public String realName = "";

	@JsonProperty("address")
	public String address = "";
	
	/**
	 * Unlike the other fields, this one has no JsonProperty annotation, and it starts at 0.
	 */
	public int loginType  = 0;   //是否是注册登陆，保存登陆用户的身份
	
	

	public String getAddress() {
		return address;
	}

	public int getCommunityId() {
		return communityId;
	}

	public String getCommunityName() {
		return communityName;
	}

	public int getCommunityUserId() {
		return communityUserId;
	}

	public String getCommunityUserName() {
		return communityUserName;
	}

	public int getLoginType() {
		return loginType;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public String getRealName() {
		return realName;
	}

	public int getStatus() {
		return status;
	}

	public String getToken() {
		return token;
	}

	public void setAddress(String address) {
		if (address == null) {
			this.address = "";
		} else {
			this.address = address;
		}
	}

	public void setCommunityId(int communityId) {
		this.communityId = communityId;
	}

	public void setCommunityName(String communityName) {
		if (communityName == null) {
			this.communityName = "";
		} else {
			this.communityName = communityName;
		}
	}

	public void setCommunityUserId(int communityUserId) {
		this.communityUserId = communityUserId;
	}

	public void setCommunityUserName(String communityUserName) {
		if (communityUserName == null) {
			this.communityUserName = "";
		} else {
			this.communityUserName = communityUserName;
		}
	}

	public void setLoginType(int loginType) {
		this.loginType = loginType;
	}

	public void setPhoneNo(String phoneNo) {
		if (phoneNo == null) {
			this.phoneNo = "";
		} else {
			this.phoneNo = phoneNo;
		}
	}

	public void setRealName(String realName) {
		this.realName = realName == null ? "" : realName;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Stores the same value in both token and _id without the null-to-empty replacement the other
	 * string setters apply, so a null token leaves both fields null.
	 */
	public void setToken(String token) {
		this._id = token;
		this.token = token;
	}

}
