/*
 * Describes one header picture on the home panel: brief text, id, type and image URL, held in
 * protected fields without Jackson annotations.
 */
package com.dravotor.property.customer.bean;

/**
 * 
 * @类描述：主页面板简介
 */
public class HeadPicBean extends Entity {

    /**
     * @字段描述：头部图片简要介绍
     */
    protected String headPicBrief;
    /**
     * @字段描述：头部图片id
     */
    protected int headPicId = 0;
    /**
     * @字段描述：头部图片类型
     */
    protected int headPicType = 0;
    /**
     * @字段描述：头部图片的url
     */
    protected String headPicUrl;

    public String getHeadPicBrief() {
        return headPicBrief;
    }

    public int getHeadPicId() {
        return headPicId;
    }

    public int getHeadPicType() {
        return headPicType;
    }

    public String getHeadPicUrl() {
        return headPicUrl;
    }

    public void setHeadPicBrief(String headPicBrief) {
        this.headPicBrief = headPicBrief;
    }

    /**
     * Also sets the inherited _id to the id as text, so setHeadPicId(7) makes getId() return "7".
     * The id field itself starts at 0.
     */
    public void setHeadPicId(int headPicId) {
        this._id = String.valueOf(headPicId);
        this.headPicId = headPicId;
    }

    public void setHeadPicType(int headPicType) {
        this.headPicType = headPicType;
    }

    public void setHeadPicUrl(String headPicUrl) {
        this.headPicUrl = headPicUrl;
    }

}
