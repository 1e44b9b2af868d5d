/*
 * Holds one goods entry of a shop as mapped from JSON. Its price setter rounds the value to two
 * decimals, and its logo accessors work on the goodsLogo field that a shop's addUrlPrefix
 * rewrites.
 */
package com.dravotor.property.customer.bean;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 商铺商品的信息
 */
public class ShopGoodsBean extends Entity {

	@JsonProperty("goodsId")
	private int goodsId;
	
	@JsonProperty("goodsPrice")
	private double goodsPrice;
	
	@JsonProperty("goodsName")
	private String goodsName;
	
	@JsonProperty("goodsUnit")
	private String goodsUnit;
	
	@JsonProperty("goodsLogo")
	private String goodsLogo;
	
	@JsonProperty("goodsNum")
	private int goodsNum;

	public int getGoodsId() {
		return goodsId;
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
	
	public String getGoodsUnit() {
		return goodsUnit;
	}

	public String getLogo() {
		return goodsLogo;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public void setGoodsNum(int goodsNum) {
		this.goodsNum = goodsNum;
	}
	
	/**
	 * 当商品价格有价格更新的时候，重新计算价格，设置2位小数
	 * @param goodsPrice
	 */
	public void setGoodsPrice(double goodsPrice) {
		// Locale.US fixes the decimal separator to a dot so that Double.valueOf can parse the text
		// back. The pattern has no grouping and drops a leading zero, e.g. 0.5 formats as ".50",
		// which parses to 0.5, and 3.14159 becomes 3.14.
		DecimalFormat df = new DecimalFormat("#######.00", DecimalFormatSymbols.getInstance(Locale.US));
		this.goodsPrice = Double.valueOf(df.format(goodsPrice));
	}
	
	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}
	
	public void setLogo(String logo) {
		this.goodsLogo = logo;
	}
}
