/*
 * Holds a property company's name, description and image fields read from JSON, each bound through
 * its JsonProperty key. Every getter returns null for a key the response lacked.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：物业公司
 */
public class PropertyCompanyInfoBean extends Entity {

    /**
     * @字段描述：名称
     */
    @JsonProperty("name")
    private String name;

    /**
     * @字段描述：简介
     */
    @JsonProperty("description")
    private String description;

    /**
     * @字段描述：图片地址前缀
     */
    @JsonProperty("urlPrefix")
    private String urlPrefix;

    /**
     * @字段描述：标志
     */
    @JsonProperty("logoUrl")
    private String logoUrl;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getUrlPrefix() {
        return urlPrefix;
    }

    /**
     * Returns the logo value exactly as received; this class never joins it with urlPrefix.
     */
    public String getLogoUrl() {
        return logoUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setUrlPrefix(String urlPrefix) {
        this.urlPrefix = urlPrefix;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }
}
