/*
 * Reads a two-level response in which the outer "data" object holds a URL prefix and an inner
 * "data" array of brief news items, so the JSON path to the items is data.data. getList exposes
 * that inner array to ListEntity callers.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.Entity;
import com.dravotor.property.customer.bean.TopPicNewsBriefBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class TopPciNewsBriefListResult extends NetReqResult implements ListEntity<TopPicNewsBriefBean> {

    @JsonProperty("data")
    private PagaData data = new PagaData();

    public PagaData getData() {
        return data;
    }

    @Override
    public List<TopPicNewsBriefBean> getList() {
        return data.getList();
    }

    public void setData(PagaData data) {
        this.data = data;
    }

    public static class PagaData extends Entity {
        /**
         * No method in this class applies the prefix to the items; it is only read back through
         * getUrlPrefix.
         */
        @JsonProperty("urlPrefix")
        private String urlPrefix;
        @JsonProperty("data")
        private List<TopPicNewsBriefBean> list = new ArrayList<TopPicNewsBriefBean>();

        public List<TopPicNewsBriefBean> getList() {
            return list;
        }

        public String getUrlPrefix() {
            return urlPrefix;
        }

        public void setList(List<TopPicNewsBriefBean> list) {
            this.list = list;
        }

        public void setUrlPrefix(String urlPrefix) {
            this.urlPrefix = urlPrefix;
        }
    }
}
