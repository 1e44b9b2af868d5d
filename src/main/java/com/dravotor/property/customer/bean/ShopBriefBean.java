/*
 * Holds one shop's listing data from JSON, with the key "id" mapped onto shopId, plus contact
 * details, popularity counts and an order reference with its flow status and event type. setShopId
 * keeps the inherited _id equal to the id's decimal text; every other setter only stores its
 * value.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * shop data
 */
@SuppressWarnings("serial")
public class ShopBriefBean extends Entity {

	@JsonProperty("id")
	private int shopId = 0;

	/**
	 * 店铺名称
	 */
	@JsonProperty("name")
	private String name;

	/**
	 * 店铺联系电话
	 */
	@JsonProperty("phoneNo")
	private String phoneNo = "";

	/**
	 * address, phoneNo and logo start as empty strings, but their setters store null as given, so
	 * they can become null after setting.
	 */
	@JsonProperty("address")
	private String address = "";

	/**
	 * 店铺图标图片相对文件路径
	 */
	@JsonProperty("logo")
	private String logo = "";

	/**
	 * hotNum, goodNum and badNum have no initializer and so start at 0, the default for int
	 * fields.
	 */
	@JsonProperty("hotNum")
	private int hotNum;

	@JsonProperty("goodNum")
	private int goodNum;

	@JsonProperty("badNum")
	private int badNum;

	@JsonProperty("flowStatus")
	private int flowStatus = 0;

	/**
	 * 订单id
	 */
	@JsonProperty("orderId")
	private long orderId = 0;

	@JsonProperty("eventType")
	private int eventType = 0;

	public String getAddress() {
		return address;
	}

	public int getBadNum() {
		return badNum;
	}

	public int getEventType() {
		return eventType;
	}

	public int getFlowStatus() {
		return flowStatus;
	}

	public int getGoodNum() {
		return goodNum;
	}

	public int getHotNum() {
		return hotNum;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public long getOrderId() {
		return orderId;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public int getShopId() {
		return shopId;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBadNum(int badNum) {
		this.badNum = badNum;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public void setFlowStatus(int flowStatus) {
		this.flowStatus = flowStatus;
	}

	public void setGoodNum(int goodNum) {
		this.goodNum = goodNum;
	}

	public void setHotNum(int hotNum) {
		this.hotNum = hotNum;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	/**
	 * For example, shopId 12 gives _id "12".
	 */
	public void setShopId(int shopId) {
		this._id = String.valueOf(shopId);
		this.shopId = shopId;
	}

}
