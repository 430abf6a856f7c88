/*
 * One entry with nickname, headerImg and an int attentionStatus.
 */
package com.belnevio.kuaishou.ui.model;

public class RewardData {
	private String nickname;
	private String headerImg;
	/**
	 * No values are defined here; an unset status reads 0.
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

	public int getAttentionStatus() {
		return attentionStatus;
	}

	public void setAttentionStatus(int attentionStatus) {
		this.attentionStatus = attentionStatus;
	}
}
