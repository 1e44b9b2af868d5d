/*
 * Holds a top news brief read from JSON, and each setter also copies its value into fields
 * inherited from HeadPicBean, so the same object carries the head-picture values too.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 头条新闻简介
 */
public class TopPicNewsBriefBean extends HeadPicBean {
	
	@JsonProperty("id")
	private int newsId = 0;
	
	@JsonProperty("image")
	private String image;
	
	@JsonProperty("name")
	private String name;
	
	@JsonProperty("type")
	private int type = 0;

	public String getImage() {
		return image;
	}

	public String getName() {
		return name;
	}

	public int getNewsId() {
		return newsId;
	}

	public int getType() {
		return type;
	}

	public void setImage(String image) {
		this.headPicUrl = image;
		this.image = image;
	}

	public void setName(String name) {
		this.headPicBrief = name;
		this.name = name;
	}
	
	/**
	 * Also stores the id as decimal text in _id, e.g. 42 becomes "42".
	 */
	public void setNewsId(int newsId) {
		this.headPicId = newsId;
		this.newsId = newsId;
		this._id = String.valueOf(newsId);
	}

	public void setType(int type) {
		this.headPicType = type;
		this.type = type;
	}
}
