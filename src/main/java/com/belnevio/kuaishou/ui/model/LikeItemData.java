/*
 * One entry of a LikeListData list: nickname, headerImg, a createDate and an int attentionStatus.
 */
package com.belnevio.kuaishou.ui.model;

public class LikeItemData {
	private String nickname;
	private String headerImg;
	/**
	 * Unlike most createDate fields in these models, this one is a String rather than a long, so
	 * it keeps whatever text form it is given.
	 */
	private String createDate;
	/**
	 * An int with no meaning fixed here; reads 0 when never set.
	 */
	private int attentionStatus;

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
