/*
 * Reads a shop list whose "data" object holds a URL prefix and the shops under the "shops" key.
 * getList hands the shops to ListEntity callers, and addUrlPrefix rewrites each shop logo into a
 * prefixed form.
 */
package com.dravotor.property.customer.bean.result;

import com.dravotor.property.customer.base.ListEntity;
import com.dravotor.property.customer.bean.Entity;
import com.dravotor.property.customer.bean.ShopBriefBean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class ShopBriefListResult extends NetReqResult implements ListEntity<ShopBriefBean> {

    @JsonProperty("data")
    private PagaData data = new PagaData();

    public PagaData getData() {
        return data;
    }

    @Override
    public List<ShopBriefBean> getList() {
        return data.getList();
    }

    public static class PagaData extends Entity {
        @JsonProperty("urlPrefix")
        private String urlPrefix;
        @JsonProperty("shops")
        private List<ShopBriefBean> list = new ArrayList<ShopBriefBean>();

        /**
         * Skips a null list, for example after setList(null); otherwise each non-empty logo gains
         * urlPrefix in place, so "b.png" with prefix "img/" becomes "img/b.png". Repeated calls
         * prefix again, so call it once per parsed response.
         */
        public void addUrlPrefix() {
            if (list != null) {
                for (ShopBriefBean bean : list) {
                    String url = bean.getLogo();
                    if (url != null && url.length() > 0) {
                        bean.setLogo(urlPrefix + url);
                    }
                }
            }
        }

        public List<ShopBriefBean> getList() {
            return list;
        }

        public String getUrlPrefix() {
            return urlPrefix;
        }

        public void setList(List<ShopBriefBean> list) {
            this.list = list;
        }

        public void setUrlPrefix(String urlPrefix) {
            this.urlPrefix = urlPrefix;
        }
    }
}
