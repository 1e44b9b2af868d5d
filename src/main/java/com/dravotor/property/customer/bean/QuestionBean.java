/*
 * Holds one life-service entry from JSON with its id, name, logo and URL prefix.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 生活服务
 * 
 */
@SuppressWarnings("serial")
public class QuestionBean extends Entity {

	@JsonProperty("lifeId")
	private int lifeId = 0;

	/**
	 * 服务名称
	 */
	@JsonProperty("name")
	private String name;

	/**
	 * logo and urlPrefix start as empty strings, but their setters accept null and store it as
	 * given.
	 */
	@JsonProperty("logo")
	private String logo = "";

	@JsonProperty("urlPrefix")
	private String urlPrefix = "";

	public int getLifeId() {
		return lifeId;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	public String getUrlPrefix() {
		return urlPrefix;
	}

	/**
	 * Also writes the decimal text of the id into the inherited _id, so 7 becomes "7"; the other
	 * setters leave _id alone.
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

	public void setUrlPrefix(String urlPrefix) {
		this.urlPrefix = urlPrefix;
	}

}
