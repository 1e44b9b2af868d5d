/*
 * Models one card coupon: a validity window, code, display color, description, name, usage info
 * and type, each a public field that Jackson binds to a JSON key of the same name. The fields are
 * public and also have accessors, so other code may read them either way. The setter for the card
 * code also makes that code the entity id held in Entity, which gives a coupon its identity.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：卡券
 */
public class CardCouponsBean extends Entity {
    /**
     * @字段描述：开始时间
     */
    @JsonProperty("beginDateTime")
    public long beginDateTime;
    /**
     * @字段描述：编码
     */
    @JsonProperty("cardCode")
    public String cardCode ;
    /**
     * @字段描述：颜色
     */
    @JsonProperty("color")
    public String color;
    /**
     * @字段描述：描述
     */
    @JsonProperty("desc")
    public String desc;
    /**
     * @字段描述：有效
     */
    @JsonProperty("effective")
    public boolean effective;
    /**
     * @字段描述：结束时间
     */
    @JsonProperty("endDateTime")
    public long endDateTime;
    /**
     * @字段描述：名字
     */
    @JsonProperty("name")
    public String name;
    /**
     * @字段描述：过期
     */
    @JsonProperty("overdue")
    public boolean overdue;
    /**
     * @字段描述：使用的信息
     */
    @JsonProperty("preferInfo")
    public String preferInfo;
    /**
     * @字段描述：使用的类型
     */
    @JsonProperty("preferType")
    public String preferType;
    /**
     * @字段描述：类型
     */
    @JsonProperty("type")
    public String type;

    /**
     * Returns the raw start value with no conversion, and no check relates it to the end value.
     */
    public long getBeginDateTime() {
        return beginDateTime;
    }

    public String getCardCode() {
        return cardCode;
    }

    public String getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }

    public long getEndDateTime() {
        return endDateTime;
    }

    public String getName() {
        return name;
    }

    public String getPreferInfo() {
        return preferInfo;
    }

    public String getPreferType() {
        return preferType;
    }

    public String getType() {
        return type;
    }

    /**
     * The two boolean getters use the is prefix, so bean tools see the properties as effective and
     * overdue.
     */
    public boolean isEffective() {
        return effective;
    }

    public boolean isOverdue() {
        return overdue;
    }

    public void setBeginDateTime(long beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    /**
     * Besides storing the code, this setter copies it into the inherited _id, so getId() returns
     * the card code. For example, setCardCode("A1") makes getId() return "A1". Assigning the
     * public cardCode field directly skips that copy.
     */
    public void setCardCode(String cardCode) {
        _id = cardCode;
        this.cardCode = cardCode;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setEffective(boolean effective) {
        this.effective = effective;
    }

    public void setEndDateTime(long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOverdue(boolean overdue) {
        this.overdue = overdue;
    }

    public void setPreferInfo(String preferInfo) {
        this.preferInfo = preferInfo;
    }

    public void setPreferType(String preferType) {
        this.preferType = preferType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
