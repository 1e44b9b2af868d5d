/*
 * Wraps a city response whose "data" key is a JSON array mapped straight to a CityBean list, which
 * starts empty and is exposed through getList.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.CityBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

public class CityListResult extends NetReqResult implements ListEntity<CityBean> {

	@JsonProperty("data")
	private List<CityBean> list = new ArrayList<CityBean>();

	@Override
	public List<CityBean> getList() {

		return list;
	}

}
