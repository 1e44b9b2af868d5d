/*
 * Holds the full detail of one order as mapped from JSON, covering the order itself, its goods
 * line, its payment and its progress. It only stores values. Unlike OrderBriefBean and
 * OrderListBriefBean, none of its setters touch the inherited _id. Unlike OrderDetailBean, its
 * prices are kept as given without rounding.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 订单信息历史列表简要信息实体类
 * 
 * 
 */
@SuppressWarnings("serial")
public class OrderDetailBean2 extends Entity {

	/**
	 * 订单id
	 * */
	@JsonProperty("orderId")
	private int orderId = 0;

	/**
	 * 交易号
	 */
	@JsonProperty("tid")
	private String tid;

	/**
	 * logo, description and the other String fields without an initializer are null until set,
	 * while urlPrefix starts as an empty string.
	 */
	@JsonProperty("logo")
	private String logo;

	@JsonProperty("description")
	private String description;

	/**
	 * 订单创建时间
	 * */
	@JsonProperty("createTimestamp")
	private long createTimestamp;

	/**
	 * payType and flowStatus are numeric codes stored alongside the text names payTypeName and
	 * flowStatusName. The bean does not derive one from the other, so each pair must be set
	 * separately.
	 */
	@JsonProperty("payType")
	private int payType = 0;

	/**
	 * 流程状态
	 * */
	@JsonProperty("flowStatus")
	private int flowStatus = 0;

	@JsonProperty("flowStatusName")
	private String flowStatusName;

	@JsonProperty("goodsName")
	private String goodsName;

	/**
	 * goodsPrice and goodsRealPrice are separate doubles; nothing here checks or computes a
	 * relation between them or with goodsNum.
	 */
	@JsonProperty("goodsPrice")
	private double goodsPrice;

	/**
	 * 商品实际购买价格
	 * */
	@JsonProperty("goodsRealPrice")
	private double goodsRealPrice;

	@JsonProperty("goodsNum")
	private int goodsNum = 0;

	@JsonProperty("payTypeName")
	private String payTypeName;

	@JsonProperty("urlPrefix")
	private String urlPrefix = "";

	public long getCreateTimestamp() {
		return createTimestamp;
	}

	public String getDescription() {
		return description;
	}

	public int getFlowStatus() {
		return flowStatus;
	}

	public String getFlowStatusName() {
		return flowStatusName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public int getGoodsNum() {
		return goodsNum;
	}

	public double getGoodsPrice() {
		return goodsPrice;
	}

	public double getGoodsRealPrice() {
		return goodsRealPrice;
	}

	public String getLogo() {
		return logo;
	}

	public int getOrderId() {
		return orderId;
	}

	public int getPayType() {
		return payType;
	}

	public String getPayTypeName() {
		return payTypeName;
	}

	public String getTid() {
		return tid;
	}

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setCreateTimestamp(long createTimestamp) {
		this.createTimestamp = createTimestamp;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFlowStatus(int flowStatus) {
		this.flowStatus = flowStatus;
	}

	public void setFlowStatusName(String flowStatusName) {
		this.flowStatusName = flowStatusName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}

	public void setGoodsPrice(double goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public void setGoodsRealPrice(double goodsRealPrice) {
		this.goodsRealPrice = goodsRealPrice;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	/**
	 * Stores the trade number only, with no effect on the inherited _id.
	 */
	public void setTid(String tid) {
		this.tid = tid;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

}
