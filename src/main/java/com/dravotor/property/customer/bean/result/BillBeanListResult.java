/*
 * Wraps a bill response whose "data" key is a JSON array mapped straight to a BillBean list, which
 * starts empty and is exposed through ListEntity.getList.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.BillBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class BillBeanListResult extends NetReqResult implements
		ListEntity<BillBean> {

	@JsonProperty("data")
	private List<BillBean> list = new ArrayList<BillBean>();

	@Override
	public List<BillBean> getList() {

		return list;
	}

}
