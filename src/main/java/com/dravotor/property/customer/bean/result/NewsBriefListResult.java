/*
 * Wraps a paged news response: "data" holds a urlPrefix, paging numbers and a "pageData" array of
 * briefs, and getList returns that array. Each brief's logo stays a relative path until
 * addUrlPrefix is called on the page.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.Entity;
import com.dravotor.property.customer.bean.NewsBriefBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class NewsBriefListResult extends NetReqResult implements
		ListEntity<NewsBriefBean> {

	@JsonProperty("data")
	private PagaData data = new PagaData();

	public PagaData getData() {
		return data;
	}

	public void setData(PagaData data) {
		this.data = data;
	}

	@Override
	public List<NewsBriefBean> getList() {

		return data.getList();
	}

	/**
	 * Nested page object; its list starts empty and urlPrefix starts null.
	 */
	public static class PagaData extends Entity {
		@JsonProperty("urlPrefix")
		private String urlPrefix;
		@JsonProperty("total")
		private int total;
		@JsonProperty("pageNo")
		private int pageNo;
		@JsonProperty("pageSize")
		private int pageSize;

		@JsonProperty("pageData")
		private List<NewsBriefBean> list = new ArrayList<NewsBriefBean>();

		/**
		 * Rewrites logos in place: each non-empty logo gains the prefix, e.g. "n/" and "1.jpg"
		 * give "n/1.jpg". Null or empty logos are skipped, and calling it twice prefixes twice.
		 */
		public void addUrlPrefix() {
			if (list != null) {
				for (NewsBriefBean item : list) {
					String logoUrl = item.getLogo();
					if (logoUrl != null && logoUrl.length() > 0) {
						item.setLogo(urlPrefix + logoUrl);
					}
				}
			}
		}

		public List<NewsBriefBean> getList() {
			return list;
		}

		public String getUrlPrefix() {
			return urlPrefix;
		}

		public void setList(List<NewsBriefBean> list) {
			this.list = list;
		}

		public void setUrlPrefix(String urlPrefix) {
			this.urlPrefix = urlPrefix;
		}
	}
}
