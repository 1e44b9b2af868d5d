/*
 * Holds the mobile numbers, real name and building, unit and room numbers used for authentication,
 * in protected fields with plain accessors and no Jackson annotations.
 */
package com.dravotor.property.customer.bean;

/**
 * 
 * @类描述：认证
 */
public class AuthBean extends Entity {
    /**
     * Every field starts at -1 or the string "-1", so a field that is never set reads back as that
     * value rather than as null or zero.
     */
    protected String mobile = "-1";
    protected String realName = "-1";
    protected int buildingNo = -1;
    protected int unitNo = -1;
    protected int roomNo = -1;
    protected String mobileSelf = "-1" ;

    public int getBuildingNo() {
        return buildingNo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMobileSelf() {
        return mobileSelf;
    }

    public String getRealName() {
        return realName;
    }

    public int getRoomNo() {
        return roomNo;
    }

    public int getUnitNo() {
        return unitNo;
    }

    public void setBuildingNo(int buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMobileSelf(String mobileSelf) {
        this.mobileSelf = mobileSelf;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoomNo(int roomNo) {
        this.roomNo = roomNo;
    }

    public void setUnitNo(int unitNo) {
        this.unitNo = unitNo;
    }
}
