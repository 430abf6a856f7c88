package com.belnevio.kuaishou.ui.model;

import com.orm.SugarRecord;

/**
 * Local cache of a user's nick and avatar for the chat screens (Sugar table MY_EASE_USER;
 * columns USER_ID, NICKNAME, HEADER_IMG, REG_TYPE).
 */
public class MyEaseUser extends SugarRecord {
	private String userId;
	private String nickname;
	private String headerImg;
	private int regType;

	public MyEaseUser() {
	}

	public MyEaseUser(String userId, String nickname, String headerImg, int regType) {
		this.userId = userId;
		this.nickname = nickname;
		this.headerImg = headerImg;
		this.regType = regType;
	}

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

	public int getRegType() {
		return regType;
	}

	public void setRegType(int regType) {
		this.regType = regType;
	}
}
