/*
 * Holds one row of the order history list, including a single goods line with its name, price and
 * count. The row is keyed through setOrderId, which writes the order id into the inherited _id;
 * the other setters just store their values.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 订单信息历史列表简要信息实体类
 * 
 * 
 */
@SuppressWarnings("serial")
public class OrderListBriefBean extends Entity {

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
	 * 订单创建时间
	 * */
	@JsonProperty("createTimestamp")
	private long createTimestamp;

	@JsonProperty("payType")
	private int payType = 0;

	/**
	 * 流程状态
	 * */
	@JsonProperty("flowStatus")
	private int flowStatus = 0;

	/**
	 * Kept separately from the numeric flowStatus; nothing in the bean maps one to the other.
	 */
	@JsonProperty("flowStatusName")
	private String flowStatusName;

	/**
	 * 一个商品的名称
	 * */
	@JsonProperty("goodsName")
	private String goodsName;

	/**
	 * Not multiplied by goodsNum anywhere here, so any total must be computed by the caller.
	 */
	@JsonProperty("goodsPrice")
	private double goodsPrice;

	/**
	 * 一个商品被购物者购买的数量
	 * */
	@JsonProperty("goodsNum")
	private int goodsNum = 0;

	@JsonProperty("payTypeName")
	private String payTypeName;

	public long getCreateTimestamp() {
		return createTimestamp;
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

	public void setCreateTimestamp(long createTimestamp) {
		this.createTimestamp = createTimestamp;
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

	/**
	 * Writes the decimal text of the id into _id, so 1007 becomes "1007". The row key therefore
	 * follows orderId rather than tid, as it does in OrderBriefBean.
	 */
	public void setOrderId(int orderId) {
		this._id = String.valueOf(orderId);
		this.orderId = orderId;
	}

	public void setPayType(int payType) {
		this.payType = payType;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

}
