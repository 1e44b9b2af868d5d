/*
 * Wraps a community list response whose "data" object names a city, gives its id and says whether
 * it is the default, plus a "communities" array. getList returns that array, so the result works
 * as a ListEntity of CommunityBean.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.CommunityBean;
import com.dravotor.property.customer.bean.Entity;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CommunityListResult extends NetReqResult implements
		ListEntity<CommunityBean> {

	@JsonProperty("data")
	private CommunityData data = new CommunityData();

	public CommunityData getData() {
		return data;
	}

	/**
	 * Reads through data, which starts non-null and has no setter on this class.
	 */
	@Override
	public List<CommunityBean> getList() {

		return data.getList();
	}

	/**
	 * Nested object of the response; its list starts empty, and setList(null) makes getList on the
	 * outer result return null.
	 */
	public static class CommunityData extends Entity {
		@JsonProperty("cityName")
		private String cityName;
		@JsonProperty("cityId")
		private int cityId;
		@JsonProperty("isDefault")
		private boolean isDefault;
		@JsonProperty("communities")
		private List<CommunityBean> list = new ArrayList<CommunityBean>();

		public int getCityId() {
			return cityId;
		}

		public String getCityName() {
			return cityName;
		}

		public List<CommunityBean> getList() {
			return list;
		}

		public boolean isDefault() {
			return isDefault;
		}

		public void setCityId(int cityId) {
			this.cityId = cityId;
		}

		public void setCityName(String cityName) {
			this.cityName = cityName;
		}

		public void setDefault(boolean isDefault) {
			this.isDefault = isDefault;
		}

		public void setList(List<CommunityBean> list) {
			this.list = list;
		}
	}
}
