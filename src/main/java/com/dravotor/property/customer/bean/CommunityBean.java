/*
 * Holds a community's id and name read from JSON. Both fields are public and bound by their
 * JsonProperty keys, so Jackson and other code can set them directly as well as through the
 * setters. The id stays 0 when its key is absent.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：小区概况
 */
public class CommunityBean extends Entity {
    /**
     * @字段描述：小区id
     */
    @JsonProperty("communityId")
    public int communityId;

    /**
     * @字段描述：小区名字
     */
    @JsonProperty("communityName")
    public String communityName;

    public int getCommunityId() {
        return communityId;
    }

    /**
     * The accessors use the name "name" while the field and its JSON key are communityName.
     */
    public String getName() {
        return communityName;
    }

    /**
     * Unlike the other id setters, this one leaves _id untouched, so getId() does not follow
     * communityId.
     */
    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setName(String name) {
        this.communityName = name;
    }
}
