/*
 * Carries one news or notice item from the API list and maps the JSON key "id" onto newsId. The
 * setters for newsId, type and noticeType each rebuild the inherited _id and id as the type
 * followed by the news id. The key therefore reflects whichever of those values have been stored
 * at the time of each call.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * 新闻
 * 
 */
@SuppressWarnings("serial")
public class NewsBriefBean extends Entity {

	/**
	 * id 等同于 newsId
	 */
	@JsonProperty("id")
	private int newsId = 0;

	@JsonProperty("title")
	private String title;

	@JsonProperty("type")
	private int type = 0;// 信息分类

	@JsonProperty("readCount")
	private int readCount = 0;

	@JsonProperty("noticeType")
	private int noticeType = 0;

	@JsonProperty("isUserRead")
	private int isUserRead = 0; // 用户是否阅读过/是否确认过，是1，否0

	@JsonProperty("logo")
	private String logo;

	@JsonProperty("goodCount")
	private int goodCount = 0;

	@JsonProperty("content")
	private String content = "";

	@JsonProperty("createTime")
	private String createTime = "";

	@JsonProperty("level")
	private int level = 0;

	public String getContent() {
		return content;
	}

	public String getCreateTime() {
		return createTime;
	}

	public int getGoodCount() {
		return goodCount;
	}

	public int getIsUserRead() {
		return isUserRead;
	}

	public int getLevel() {
		return level;
	}

	public String getLogo() {
		return logo;
	}

	public int getNewsId() {
		return newsId;
	}

	public int getNoticeType() {
		return noticeType;
	}

	public int getReadCount() {
		return readCount;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setGoodCount(int goodCount) {
		this.goodCount = goodCount;
	}

	public void setIsUserRead(int isUserRead) {
		this.isUserRead = isUserRead;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	/**
	 * The key joins the stored type field with the new newsId parameter. With type 2 and newsId 15
	 * it becomes "215", because int plus String concatenates text instead of adding.
	 */
	public void setNewsId(int newsId) {
		this._id = type + String.valueOf(newsId);
		id = type + String.valueOf(newsId);
		this.newsId = newsId;
	}

	/**
	 * Rebuilds the key from the stored type and newsId only; the noticeType value itself is not
	 * part of it.
	 */
	public void setNoticeType(int noticeType) {
		this._id = type + String.valueOf(newsId);
		id = type + String.valueOf(newsId);
		this.noticeType = noticeType;
	}

	public void setReadCount(int readCount) {
		this.readCount = readCount;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Joins the new type with the stored newsId, so setting type 3 after newsId 15 gives "315".
	 */
	public void setType(int type) {
		this._id = type + String.valueOf(newsId);
		id = type + String.valueOf(newsId);
		this.type = type;
	}
}
