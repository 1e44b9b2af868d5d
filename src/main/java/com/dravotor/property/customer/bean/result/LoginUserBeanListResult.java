/*
 * Wraps a user lookup response whose "data" object holds an "exist" flag and its own inner "data"
 * array of users; getList returns that inner array.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.Entity;
import com.dravotor.property.customer.bean.LoginUserBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class LoginUserBeanListResult extends NetReqResult implements ListEntity<LoginUserBean> {
	
	@JsonProperty("data")
	private UserBeanData data = new UserBeanData();

	@Override
	public List<LoginUserBean> getList() {
		return data.getList();
	}
	
	/**
	 * Both levels use the JSON key "data": the outer key maps to this object and the inner one to
	 * its user list, which starts empty.
	 */
	public static class UserBeanData extends Entity {
		
		@JsonProperty("exist")
		private boolean exist;
		
		@JsonProperty("data")
		private List<LoginUserBean> list = new ArrayList<LoginUserBean>();

		public boolean getExist() {
			return exist;
		}

		public List<LoginUserBean> getList() {
			return list;
		}
		
		public void setExist(boolean exist) {
			this.exist = exist;
		}

		public void setList(List<LoginUserBean> list) {
			this.list = list;
		}
	}
}
