/*
 * Bundles the Alipay configuration and the goods being paid for into one JSON-mapped object with
 * two nested parts. Both parts are non-static inner classes, so creating one in Java code needs an
 * enclosing PayAlipayBean instance, as in outer.new AlipayConfig().
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * W平台支付的摘要封装。
 * 
 * 
 */
@SuppressWarnings("serial")
public class PayAlipayBean extends Entity {

	/**
	 * 支付宝的一些配置参数。
	 */
	@JsonProperty("alipayConfig")
	private AlipayConfig alipayConfig;

	/**
	 * W平台要支付的商品细节。
	 */
	@JsonProperty("businessData")
	private BusinessData businessData;

	/**
	 * Returns null until setAlipayConfig runs, since the field has no initializer; the same holds
	 * for getBusinessData.
	 */
	public AlipayConfig getAlipayConfig() {
		return alipayConfig;
	}

	public BusinessData getBusinessData() {
		return businessData;
	}

	public void setAlipayConfig(AlipayConfig alipayConfig) {
		this.alipayConfig = alipayConfig;
	}

	public void setBusinessData(BusinessData businessData) {
		this.businessData = businessData;
	}

	/**
	 * 支付宝的一些配置参数。
	 */
	public class AlipayConfig extends Entity {

		/**
		 * 合作者身份ID
		 */
		@JsonProperty("partner")
		private String partner;

		/**
		 * 卖家支付宝帐号
		 */
		@JsonProperty("sellerEmail")
		private String sellerEmail;

		/**
		 * 商户的私钥
		 */
		@JsonProperty("privateKey")
		private String privateKey;

		/**
		 * 接收消息的地址
		 */
		@JsonProperty("notifyUrl")
		private String notifyUrl;

		/**
		 * The nested settings are plain strings stored as given; nothing here checks their format
		 * or whether they are empty.
		 */
		public String getNotifyUrl() {
			return notifyUrl;
		}

		public String getPartner() {
			return partner;
		}

		public String getPrivateKey() {
			return privateKey;
		}

		public String getSellerEmail() {
			return sellerEmail;
		}

		public void setNotifyUrl(String notifyUrl) {
			this.notifyUrl = notifyUrl;
		}

		public void setPartner(String partner) {
			this.partner = partner;
		}

		public void setPrivateKey(String privateKey) {
			this.privateKey = privateKey;
		}

		public void setSellerEmail(String sellerEmail) {
			this.sellerEmail = sellerEmail;
		}

	}

	/**
	 * W平台要支付的商品细节。
	 */
	public class BusinessData extends Entity {

		/**
		 * 商户网站唯一订单号
		 */
		@JsonProperty("pid")
		private String pid;

		/**
		 * 商品名称
		 */
		@JsonProperty("productName")
		private String productName;

		/**
		 * 商品描述
		 */
		@JsonProperty("productDescription")
		private String productDescription;

		/**
		 * 商品的支付金额
		 */
		@JsonProperty("payment")
		private String payment;

		/**
		 * payment is kept as a String, not a number, so whatever text is set is passed on
		 * unchanged. For example, "12.50" stays "12.50" with no rounding.
		 */
		public String getPayment() {
			return payment;
		}

		/**
		 * 商户网站唯一订单号
		 */
		public String getPid() {
			return pid;
		}

		public String getProductDescription() {
			return productDescription;
		}

		public String getProductName() {
			return productName;
		}

		public void setPayment(String payment) {
			this.payment = payment;
		}

		/**
		 * pid is only stored; nothing here checks that it is set or distinct.
		 */
		public void setPid(String pid) {
			this.pid = pid;
		}

		public void setProductDescription(String productDescription) {
			this.productDescription = productDescription;
		}

		public void setProductName(String productName) {
			this.productName = productName;
		}

	}

}
