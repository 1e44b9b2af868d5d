/*
 * Reads a response whose "data" key is a bare JSON array of goods, with no paging wrapper, and
 * exposes it through getList; the list stays empty if the key is missing.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.ShopGoodsBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class ShopGoodsBeanListResult extends NetReqResult implements ListEntity<ShopGoodsBean> {

    @JsonProperty("data")
    private List<ShopGoodsBean> list = new ArrayList<ShopGoodsBean>();

    @Override
    public List<ShopGoodsBean> getList() {
        return list;
    }

}
