/*
 * Serializable user record of userId, nickname and headerImg. All three fields are Strings, so the
 * whole object serializes with the default Java mechanism, and each field is null until set.
 */
package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;

public class KS_BlackUserData implements Serializable {
	private String userId;
	private String nickname;
	private String headerImg;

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
}
