/*
 * Holds one notification for display and maps the JSON keys "id", "type" and "isUserRead" onto
 * fields with different names. setNotificationId keeps the inherited id and _id in step with the
 * numeric id as decimal text.
 */
package com.dravotor.property.customer.bean;

import org.codehaus.jackson.annotate.JsonProperty;

@SuppressWarnings("serial")
public class NotificationBean extends Entity {

	@JsonProperty("id")
	private int notificationId = 0;

	/**
	 * title has no initializer and stays null until set, while logo and content default to empty
	 * strings.
	 */
	@JsonProperty("title")
	private String title;

	@JsonProperty("createTimestamp")
	private long createTimestamp = 0L;

	@JsonProperty("logo")
	private String logo = "";

	@JsonProperty("content")
	private String content = "";

	@JsonProperty("level")
	private int level = 0;

	// 1:系统公告 2:停车收费细则； 3:社区活动 4:物业费用 ；5：免费停车 ；
	// 与NewsBriefBean类中noticeType供api通知列表使用，但此类中的noticeType为内部类型
	@JsonProperty("type")
	private int noticeType = 0;

	// 是否已读 - 1:已读 ; 0:未读
	@JsonProperty("isUserRead")
	private int readStatus = 0;

	public String getContent() {
		return content;
	}

	public long getCreateTimestamp() {
		return createTimestamp;
	}

	/**
	 * Returns 1 for every instance because no field backs it, unlike NotificationStatusBean, which
	 * stores isConfirm.
	 */
	public int getIsConfirm() {
		return 1;
	}

	public int getLevel() {
		return level;
	}

	public String getLogo() {
		return logo;
	}

	public int getNoticeType() {
		return noticeType;
	}

	public int getNotificationId() {
		return notificationId;
	}

	public int getReadStatus() {
		return readStatus;
	}

	public String getTitle() {
		return title;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCreateTimestamp(long createTimestamp) {
		this.createTimestamp = createTimestamp;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setNoticeType(int noticeType) {
		this.noticeType = noticeType;
	}

	/**
	 * Both inherited keys get the same decimal text, so 42 becomes "42"; the other setters leave
	 * them unchanged.
	 */
	public void setNotificationId(int notificationId) {
		this.id = String.valueOf(notificationId);
		this._id = String.valueOf(notificationId);
		this.notificationId = notificationId;
	}

	public void setReadStatus(int readStatus) {
		this.readStatus = readStatus;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
