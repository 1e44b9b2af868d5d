/*
 * Describes one city in a selection list: a numeric id, name, first letter and pinyin bound from
 * JSON, plus a selected flag. The numeric id is mirrored into the entity's string id.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 
 * @类描述：城市
 */
public class CityBean extends Entity {

    /**
     * @字段描述：城市id
     */
    @JsonProperty("id")
    public int cityId;
    /**
     * @字段描述：首字母
     */
    @JsonProperty("firstLetter")
    public String firstLetter;
    /**
     * @字段描述：城市名
     */
    @JsonProperty("name")
    public String name;
    /**
     * @字段描述：拼音
     */
    @JsonProperty("pinyin")
    public String pinyin;
    /**
     * @字段描述：是否已经选择
     */
    @JsonProperty("selected")
    public boolean selected;

    /**
     * The field is cityId, but the annotation maps it to the JSON key id.
     */
    public int getCityId() {
        return cityId;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Also sets the inherited _id to the decimal text of the id, so setCityId(12) makes getId()
     * return "12".
     */
    public void setCityId(int cityId) {
        this._id = String.valueOf(cityId);
        this.cityId = cityId;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
