/*
 * Holds an openId with nickname, headerImg, loginType and sex, plus phone and password. Every
 * field is a plain String, set and read without checks.
 */
package com.belnevio.kuaishou.ui.model;

public class QWXData {
	private String openId;
	private String nickname;
	private String headerImg;
	/**
	 * Free text; this class defines no login types.
	 */
	private String loginType;
	private String sex;
	private String phone;
	/**
	 * Held as a String like the other fields; getPassword returns the value exactly as set.
	 */
	private String password;

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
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

	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
