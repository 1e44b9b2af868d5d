/*
 * Holds the single url value from a JSON response, bound through the url key, and left null when
 * the key is absent.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：详情状态
 */
public class NewsTotalStatusBean extends Entity {

    /**
     * @字段描述：详情页地址
     */
    @JsonProperty("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
