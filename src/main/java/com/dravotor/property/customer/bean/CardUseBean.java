/*
 * Holds the price after a coupon is used and the amount it took off, both doubles that Jackson
 * binds to newPrice and reducePrice.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：卡券
 */
public class CardUseBean extends Entity {
    /**
     * @字段描述：使用后
     */
    @JsonProperty("newPrice")
    double newPrice;
    /**
     * @字段描述：使用的
     */
    @JsonProperty("reducePrice")
    double reducePrice;

    public double getNewPrice() {
        return newPrice;
    }

    public double getReducePrice() {
        return reducePrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public void setReducePrice(double reducePrice) {
        this.reducePrice = reducePrice;
    }
}
