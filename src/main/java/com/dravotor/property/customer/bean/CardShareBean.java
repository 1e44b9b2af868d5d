/*
 * Holds share details read from JSON: a flag saying whether sharing is allowed, plus logo, title,
 * link and text strings. Jackson binds each field through its JsonProperty key, so renaming a Java
 * field or accessor does not change the JSON it reads.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：红包分享
 */
public class CardShareBean extends Entity {

    /**
     * @字段描述：能否分享
     */
    @JsonProperty("canShare")
    private boolean canShare;

    /**
     * @字段描述：图标
     */
    @JsonProperty("logo")
    private String logo;

    /**
     * @字段描述：标题
     */
    @JsonProperty("title")
    private String title;

    /**
     * @字段描述：链接
     */
    @JsonProperty("url")
    private String url;

    /**
     * @字段描述：内容
     */
    @JsonProperty("text")
    private String text;

    /**
     * canShare defaults to false, so a response without that key reads as not shareable.
     */
    public boolean isCanShare() {
        return canShare;
    }

    public String getLogo() {
        return logo;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setText(String text) {
        this.text = text;
    }
}
