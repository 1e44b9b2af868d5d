/*
 * Adds a community phone number and community id, bound from JSON by Jackson, to the fields
 * inherited from NewsTotalStatusBean.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：物业电话
 *
 */
public class CommunityPhoneNoBean extends NewsTotalStatusBean {
    
    /**
     * Defaults to the empty string, and the id to 0, so a response without these keys leaves
     * usable values instead of null.
     */
    @JsonProperty("communityPhoneNo")
    private String communityPhoneNo = "";  
    
    @JsonProperty("communityId")
    private int communityId = 0;

    public String getCommunityPhoneNo() {
        return communityPhoneNo;
    }

    public void setCommunityPhoneNo(String communityPhoneNo) {
        this.communityPhoneNo = communityPhoneNo;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

}
