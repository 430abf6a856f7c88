/*
 * A user with only id, nickname and headerImg, fewer fields than KS_SearchUserData and no derived
 * values.
 */
package com.belnevio.kuaishou.ui.model;

public class SearcheUserData {
	private String id;
	private String nickname;
	private String headerImg;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
}
