/*
 * Holds a paged notification response whose "data" object carries paging figures, a URL prefix and
 * the notifications under "pageData". Jackson fills the nested PagaData, getList reaches into it
 * for ListEntity callers, and addUrlPrefix rewrites each stored logo afterwards.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.Entity;
import com.dravotor.property.customer.bean.NotificationBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class NotificationListResult extends NetReqResult implements ListEntity<NotificationBean> {

    /**
     * Starts as an empty PagaData, so getList returns an empty list instead of failing when the
     * response has no "data" key.
     */
    @JsonProperty("data")
    private PagaData data = new PagaData();

    public PagaData getData() {
        return data;
    }

    @Override
    public List<NotificationBean> getList() {
        return data.getList();
    }

    public void setData(PagaData data) {
        this.data = data;
    }

    public static class PagaData extends Entity {
        @JsonProperty("pageNo")
        private int pageNo;
        @JsonProperty("pageSize")
        private int pageSize;
        @JsonProperty("total")
        private int total;
        @JsonProperty("urlPrefix")
        private String urlPrefix;
        @JsonProperty("pageData")
        private List<NotificationBean> list = new ArrayList<NotificationBean>();

        /**
         * Prepends urlPrefix to each non-empty logo in place, so prefix "img/" and logo "a.png"
         * give "img/a.png", while null or empty logos stay unchanged. Each call prefixes again, so
         * run it once per parsed response, and list must be non-null here.
         */
        public void addUrlPrefix() {
            for (NotificationBean bean : list) {
                String url = bean.getLogo();
                if (url != null && url.length() > 0) {
                    bean.setLogo(urlPrefix + url);
                }
            }
        }

        public List<NotificationBean> getList() {
            return list;
        }

        public String getUrlPrefix() {
            return urlPrefix;
        }

        public void setList(List<NotificationBean> list) {
            this.list = list;
        }

        public void setUrlPrefix(String urlPrefix) {
            this.urlPrefix = urlPrefix;
        }
    }
}
