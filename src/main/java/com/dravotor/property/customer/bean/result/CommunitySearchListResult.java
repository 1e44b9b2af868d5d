/*
 * Wraps a community search response whose "data" key is a JSON array mapped straight to a
 * CommunityBean list, which starts empty and is returned by getList.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.CommunityBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CommunitySearchListResult extends NetReqResult implements
		ListEntity<CommunityBean> {

	@JsonProperty("data")
	private List<CommunityBean> list = new ArrayList<CommunityBean>();

	@Override
	public List<CommunityBean> getList() {

		return list;
	}

}
