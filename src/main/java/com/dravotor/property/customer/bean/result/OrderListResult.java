/*
 * Reads a paged order list in which the "data" object carries a total and the orders under
 * "pageData", and getList hands those orders to ListEntity callers. With no outer getter or
 * setter, Jackson writes the private annotated field directly.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.Entity;
import com.dravotor.property.customer.bean.OrderListBriefBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class OrderListResult extends NetReqResult implements ListEntity<OrderListBriefBean> {

    @JsonProperty("data")
    private PagaData data = new PagaData();

    @Override
    public List<OrderListBriefBean> getList() {
        return data.getList();
    }

    public static class PagaData extends Entity {

        /**
         * Defaults to 0 when the response omits "total"; it is the only paging figure this wrapper
         * keeps.
         */
        @JsonProperty("total")
        private int total;
        @JsonProperty("pageData")
        private List<OrderListBriefBean> list = new ArrayList<OrderListBriefBean>();

        public List<OrderListBriefBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public void setList(List<OrderListBriefBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

    }
}
