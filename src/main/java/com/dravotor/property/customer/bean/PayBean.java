/*
 * Carries the values a payment flow needs between steps: trade id, order id, name, amount and
 * purchase kind. It has no JSON annotations and only stores what the setters give it.
 */
package com.dravotor.property.customer.bean;

@SuppressWarnings("serial")
public class PayBean extends Entity {
	/**
	 * 网络请求时用的标示
	 */
	private String tid = ""; // 支付宝支付需要用到的tid

	private long orderId; // 购物要用的订单id
	private String payName; // 购物要用的商品
	private double paymoney;
	/**
	 * eventType and billType start at -1 rather than 0, so a value that was never set can be told
	 * apart from a code of 0.
	 */
	private int eventType = -1; // 购买的类型
	private int billType = -1; // 如果类型是4的话，这里到底是缴纳那个类型的账单

	public int getBillType() {
		return billType;
	}

	public int getEventType() {
		return eventType;
	}

	public long getOrderId() {
		return orderId;
	}

	public double getPaymoney() {
		return paymoney;
	}

	public String getPayName() {
		return payName;
	}

	/**
	 * 网络请求时用的标示
	 */
	public String getTid() {
		return tid;
	}

	public void setBillType(int billType) {
		this.billType = billType;
	}

	public void setEventType(int eventType) {
		this.eventType = eventType;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public void setPaymoney(double paymoney) {
		this.paymoney = paymoney;
	}

	public void setPayName(String payName) {
		this.payName = payName;
	}

	/**
	 * 网络请求时用的标示
	 */
	public void setTid(String tid) {
		this.tid = tid;
	}

}
