/*
 * Wraps a paged coupon response: "data" is an object holding paging numbers and a "pageData"
 * array, and getList reaches into it so that callers of ListEntity see only the coupons.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.CardCouponsBean;
import com.dravotor.property.customer.bean.Entity;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CardCouponsListResult extends NetReqResult implements
		ListEntity<CardCouponsBean> {

	@JsonProperty("data")
	private PagaData data = new PagaData();

	public PagaData getData() {
		return data;
	}

	public void setData(PagaData data) {
		this.data = data;
	}

	/**
	 * Delegates to the nested page, so after setData(null) this throws NullPointerException.
	 */
	@Override
	public List<CardCouponsBean> getList() {

		return data.getList();
	}

	/**
	 * Nested page object whose coupon list starts empty; setList(null) makes the outer getList
	 * return null.
	 */
	public static class PagaData extends Entity {
		@JsonProperty("total")
		private int total;
		@JsonProperty("pageNo")
		private int pageNo;
		@JsonProperty("pageSize")
		private int pageSize;
		@JsonProperty("pageData")
		private List<CardCouponsBean> list = new ArrayList<CardCouponsBean>();

		public List<CardCouponsBean> getList() {
			return list;
		}

		public void setList(List<CardCouponsBean> list) {
			this.list = list;
		}
	}
}
