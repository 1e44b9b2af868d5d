/*
 * Holds a product's original and current prices as doubles bound from JSON by Jackson.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：商品价钱
 * 
 */
public class GoodsPriceBean extends Entity {
    /**
     * @字段描述：商品的原价
     */
    @JsonProperty("goodsPrice")
    private double goodsPrice;
    /**
     * @字段描述：商品的现价
     */
    @JsonProperty("goodsRealPrice")
    private double goodsRealPrice = 0;

    public double getGoodsPrice() {
        return goodsPrice;
    }

    /**
     * Returns 0 when the JSON lacked goodsRealPrice, which is the same result as for a missing
     * original price, since a double field is 0 either way.
     */
    public double getGoodsRealPrice() {
        return goodsRealPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public void setGoodsRealPrice(double goodsRealPrice) {
        this.goodsRealPrice = goodsRealPrice;
    }
}
