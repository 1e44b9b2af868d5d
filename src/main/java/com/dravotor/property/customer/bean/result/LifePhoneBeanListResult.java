/*
 * Wraps a life-phone list response whose "data" object carries a urlPrefix and an inner "data"
 * array. getList returns that inner list, and PagaData.addUrlPrefix turns each item's logo path
 * into a full one.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.Entity;
import com.dravotor.property.customer.bean.LifePhoneBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class LifePhoneBeanListResult extends NetReqResult implements
		ListEntity<LifePhoneBean> {
	@JsonProperty("data")
	private PagaData data = new PagaData();

	public PagaData getData() {
		return data;
	}


	@Override
	public List<LifePhoneBean> getList() {
		return data.getList();
	}

	public static class PagaData extends Entity {
		@JsonProperty("urlPrefix")
		private String urlPrefix;
		@JsonProperty("data")
		private List<LifePhoneBean> list = new ArrayList<LifePhoneBean>();

		/**
		 * Prepends urlPrefix to each non-empty logo in place, e.g. "img/" plus "p.png" gives
		 * "img/p.png". Null or empty logos are skipped, a null list is ignored, and a repeat call
		 * prefixes again.
		 */
		public void addUrlPrefix() {
			if (list != null) {
				for (LifePhoneBean item : list) {
					String logoUrl = item.getLogo();
					if (logoUrl != null && logoUrl.length() > 0) {
						item.setLogo(urlPrefix + logoUrl);
					}
				}
			}
		}
		
		public List<LifePhoneBean> getList() {
			return list;
		}

		public String getUrlPrefix() {
			return urlPrefix;
		}

		public void setList(List<LifePhoneBean> list) {
			this.list = list;
		}

		public void setUrlPrefix(String urlPrefix) {
			this.urlPrefix = urlPrefix;
		}
	}
}
