/*
 * Models one life-service phone listing: address, good and bad review counts, heat, id, logo,
 * name, number and remark, each bound by Jackson to a JSON key of the same name. Every string
 * field except name starts empty, so a missing key reads as empty text rather than null. Setting
 * lifeId also sets the entity's string id. The remark accessors override the inherited ones with
 * this class's own field.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：生活电话
 */
public class LifePhoneBean extends Entity {

    /**
     * @字段描述：地址
     */
    @JsonProperty("address")
    private String address = "";

    /**
     * @字段描述：差评数
     */
    @JsonProperty("badNum")
    private int badNum;

    /**
     * @字段描述：好评数
     */
    @JsonProperty("goodNum")
    private int goodNum;

    /**
     * @字段描述：热度
     */
    @JsonProperty("hotNum")
    private int hotNum;

    /**
     * @字段描述：生活电话id
     */
    @JsonProperty("lifeId")
    private int lifeId = 0;

    /**
     * @字段描述：logo
     */
    @JsonProperty("logo")
    private String logo = "";

    /**
     * @字段描述：名称
     */
    @JsonProperty("name")
    private String name;

    /**
     * @字段描述：电话号码
     */
    @JsonProperty("phoneNo")
    private String phoneNo = "";

    /**
     * @字段描述：备注
     */
    @JsonProperty("remark")
    private String remark = "";

    public String getAddress() {
        return address;
    }

    public int getBadNum() {
        return badNum;
    }

    public int getGoodNum() {
        return goodNum;
    }

    public int getHotNum() {
        return hotNum;
    }

    public int getLifeId() {
        return lifeId;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    /**
     * Overrides the inherited remark getter, so a caller holding a base-class reference gets this
     * bean's JSON-bound remark.
     */
    @Override
    public String getRemark() {
        return remark;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBadNum(int badNum) {
        this.badNum = badNum;
    }

    public void setGoodNum(int goodNum) {
        this.goodNum = goodNum;
    }

    public void setHotNum(int hotNum) {
        this.hotNum = hotNum;
    }

    /**
     * Copies the id as text into _id, so setLifeId(42) makes getId() return "42".
     */
    public void setLifeId(int lifeId) {
        this._id = String.valueOf(lifeId);
        this.lifeId = lifeId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    /**
     * Overrides the inherited setter, so the value goes into this class's own remark field.
     */
    @Override
    public void setRemark(String remark) {
        this.remark = remark;
    }

}
