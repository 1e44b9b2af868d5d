/*
 * Holds an order's id, trade number and payment for history lists.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 订单信息历史列表简要信息实体类
 * 
 * 
 */
@SuppressWarnings("serial")
public class OrderBriefBean extends Entity {

	/**
	 * 订单id
	 */
	@JsonProperty("orderId")
	private int orderId = 0;

	/**
	 * 交易号
	 */
	@JsonProperty("tid")
	private String tid;

	@JsonProperty("payment")
	private double payment;

	public int getOrderId() {
		return orderId;
	}

	public double getPayment() {
		return payment;
	}

	public String getTid() {
		return tid;
	}

	public void setOrderId(int orderId) {
		this.orderId = orderId;
	}

	public void setPayment(double payment) {
		this.payment = payment;
	}

	/**
	 * The trade number also becomes the inherited _id, so this bean is keyed by tid rather than by
	 * orderId.
	 */
	public void setTid(String tid) {
		this._id = tid;
		this.tid = tid;
	}

}
