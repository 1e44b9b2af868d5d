/*
 * Holds resident and community details mapped from JSON, including the resident's name, home
 * location and community ids. It only stores values and never sets the inherited _id.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class ScanBean extends Entity {
	/**
	 * 住户真实姓名
	 */
	@JsonProperty("realName")
	private String realName;

	/**
	 * 住户楼号
	 */
	@JsonProperty("buildingNo")
	private String buildingNo;

	/**
	 * 住户单元号
	 */
	@JsonProperty("unitNo")
	private String unitNo;

	/**
	 * 社区名称
	 */
	@JsonProperty("communityName")
	public String communityName;

	/**
	 * 住户房间号
	 */
	@JsonProperty("roomNo")
	private String roomNo;

	/**
	 * 社区id
	 */
	@JsonProperty("communityId")
	private int communityId = 0;

	/**
	 * 社区用户 id
	 */
	@JsonProperty("communityUserId")
	private int communityUserId = 0;

	public String getBuildingNo() {
		return buildingNo;
	}

	public int getCommunityId() {
		return communityId;
	}

	/**
	 * communityName is a public field, so it can also be read or written directly without these
	 * accessors; the other fields are private.
	 */
	public String getCommunityName() {
		return communityName;
	}

	public int getCommunityUserId() {
		return communityUserId;
	}

	public String getRealName() {
		return realName;
	}

	public String getRoomNo() {
		return roomNo;
	}

	public String getUnitNo() {
		return unitNo;
	}

	/**
	 * Building, unit and room numbers are Strings, so values with letters or leading zeros are
	 * kept as given.
	 */
	public void setBuildingNo(String buildingNo) {
		this.buildingNo = buildingNo;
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

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public void setRoomNo(String roomNo) {
		this.roomNo = roomNo;
	}

	public void setUnitNo(String unitNo) {
		this.unitNo = unitNo;
	}

}
