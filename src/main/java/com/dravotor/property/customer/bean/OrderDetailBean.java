/*
 * Holds an order's name, flow status and payment, and rounds the payment to two decimals when it
 * is set.
 */
package com.dravotor.property.customer.bean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class OrderDetailBean extends Entity {

	@JsonProperty("payment")
	private double payment;

	@JsonProperty("name")
	private String name;

	@JsonProperty("flowStatus")
	private int flowStatus = 0;

	public int getFlowStatus() {
		return flowStatus;
	}

	public String getName() {
		return name;
	}

	public double getPayment() {
		return payment;
	}

	public void setFlowStatus(int flowStatus) {
		this.flowStatus = flowStatus;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Formats with US symbols so the decimal separator is always '.', which Double.valueOf can
	 * parse. For example, 0.5 formats as ".50" and parses back to 0.5.
	 */
	public void setPayment(double payment) {
		DecimalFormat df = new DecimalFormat("#######.00", DecimalFormatSymbols.getInstance(Locale.US));
		this.payment = Double.valueOf(df.format(payment));
	}

}
