package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：小区
 */
public class CommunityBean extends Entity {

    /**
     * @字段描述：小区id
     */
    @JsonProperty("communityId")
    private int communityId;

    /**
     * @字段描述：小区名字
     */
    @JsonProperty("name")
    private String name;

    public int getCommunityId() {
        return communityId;
    }

    public String getName() {
        return name;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
