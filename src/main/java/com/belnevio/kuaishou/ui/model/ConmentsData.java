/*
 * A comment as listed in ConmentsListData: author, text, time and attention status.
 */
package com.belnevio.kuaishou.ui.model;

public class ConmentsData {
	private String userId;
	private String nickname;
	private String headerImg;
	private String content;
	/**
	 * Kept as a String, so it is shown as received rather than formatted from a number.
	 */
	private String createDate;
	/**
	 * An int status returned with each comment; its values are not named in these models.
	 */
	private int attentionStatus;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeaderImg() {
		return headerImg;
	}

	public void setHeaderImg(String headerImg) {
		this.headerImg = headerImg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public int getAttentionStatus() {
		return attentionStatus;
	}

	public void setAttentionStatus(int attentionStatus) {
		this.attentionStatus = attentionStatus;
	}
}
