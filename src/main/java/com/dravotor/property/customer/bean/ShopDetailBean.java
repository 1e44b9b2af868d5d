/*
 * Holds one shop's details as read from JSON, keyed by the names in each @JsonProperty, including
 * its goods list and the goodNum, badNum and hotNum counts. Its one piece of logic is
 * addUrlPrefix, which rewrites each goods logo using this shop's urlPrefix, so it gives full logo
 * paths only once both urlPrefix and the goods list have been filled in.
 */
package com.dravotor.property.customer.bean;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 小店详细信息
 */
public class ShopDetailBean extends Entity {
	@JsonProperty("id")
	private int shopId = 0;
	
	@JsonProperty("urlPrefix")
	private String urlPrefix = "";
	
	@JsonProperty("description")
	private String description = "";
	
	@JsonProperty("address")
	private String address = "";
	
	@JsonProperty("phoneNo")
	private String phoneNo = "";
	
	@JsonProperty("logo")
	private String logo = "";
	
	/**
	 * Starts as an empty list, but setGoodsList may replace it with null, which addUrlPrefix
	 * allows for.
	 */
	@JsonProperty("goods")
	private List<ShopGoodsBean> goodsList = new ArrayList<ShopGoodsBean>();
      
    @JsonProperty("goodNum")
    private int goodNum;
    
    @JsonProperty("badNum")
    private int badNum;
    
    @JsonProperty("hotNum")
    private int hotNum;
    
    @JsonProperty("name")
    private String name;
    
	/**
	 * Prepends urlPrefix to every non-empty goods logo in place, e.g. prefix "img/" and logo
	 * "a.png" give "img/a.png". Null or empty logos are left alone, and a null list is skipped. It
	 * does not check whether a logo already starts with the prefix, so a second call prefixes
	 * again.
	 */
	public void addUrlPrefix() {
		if (goodsList != null) {
			for (ShopGoodsBean goods : goodsList) {
				String logoUrl = goods.getLogo();
				if (logoUrl != null && logoUrl.length() > 0) {
					goods.setLogo(urlPrefix + logoUrl);
				}
			}
		}
	}

	public String getAddress() {
		return address;
	}

	public int getBadNum() {
		return badNum;
	}

	public String getDescription() {
		return description;
	}

	public int getGoodNum() {
		return goodNum;
	}

	public List<ShopGoodsBean> getGoodsList() {
		return goodsList;
	}

	public int getHotNum() {
		return hotNum;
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

	public int getShopId() {
		return shopId;
	}

	public String getUrlPrefix() {
		return urlPrefix;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setBadNum(int badNum) {
		this.badNum = badNum;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setGoodNum(int goodNum) {
		this.goodNum = goodNum;
	}

	public void setGoodsList(List<ShopGoodsBean> goodsList) {
		this.goodsList = goodsList;
	}

	public void setHotNum(int hotNum) {
		this.hotNum = hotNum;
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

	public void setShopId(int shopId) {
		this.shopId = shopId;
	}

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}
}
