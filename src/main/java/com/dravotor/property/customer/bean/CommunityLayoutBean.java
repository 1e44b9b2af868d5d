/*
 * Names one part of a community's layout, with a numeric id mapped from the JSON key id. The
 * setter for that id also fills the entity's string id as decimal text.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：小区结构
 */
public class CommunityLayoutBean extends Entity {
    /**
     * @字段描述：结构id
     */
    @JsonProperty("id")
    public int layoutId;
    /**
     * @字段描述：结构名字
     */
    @JsonProperty("name")
    public String name;

    public int getLayoutId() {
        return layoutId;
    }

    public String getName() {
        return name;
    }

    public void setLayoutId(int layoutId) {
        this._id = String.valueOf(layoutId);
        this.layoutId = layoutId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
