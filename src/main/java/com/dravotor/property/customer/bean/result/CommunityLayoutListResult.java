/*
 * Wraps a community layout response whose "data" key is a JSON array mapped straight to a
 * CommunityLayoutBean list; the list starts empty and getList returns it.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.CommunityLayoutBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CommunityLayoutListResult extends NetReqResult implements
		ListEntity<CommunityLayoutBean> {
	@JsonProperty("data")
	private List<CommunityLayoutBean> list = new ArrayList<CommunityLayoutBean>();

	@Override
	public List<CommunityLayoutBean> getList() {

		return list;
	}

}
