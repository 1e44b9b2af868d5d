/*
 * Holds a single count read from the JSON key count, which stays 0 when the key is missing.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：可用红包数
 */
public class CardCountBean extends Entity {

    /**
     * @字段描述：数量
     */
    @JsonProperty("count")
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
