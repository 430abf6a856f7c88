/*
 * Gathers user fields in one object: phone, password and code, a type, old and new passwords,
 * profile fields (nickname, headerImg, sex, cityId, intro), four status fields and a weiboId.
 * Every field is a String that stays null until set. Nothing here checks which fields belong
 * together, so a caller fills only those it needs.
 */
package com.belnevio.kuaishou.ui.model;

public class UserParams {
	private String phone;
	private String password;
	private String code;
	private String type;
	/**
	 * oldPwd and newPwd sit beside password as separate fields; none is derived from another, and
	 * no check compares them.
	 */
	private String oldPwd;
	private String newPwd;
	private String nickname;
	private String headerImg;
	private String sex;
	private String cityId;
	private String intro;
	/**
	 * The four status fields are text, not booleans; this class defines no accepted values and
	 * does not convert them.
	 */
	private String privateStatus;
	private String locationStatus;
	private String downloadStatus;
	private String letterStatus;
	/**
	 * A plain String like the rest, null unless set.
	 */
	private String weiboId;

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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getOldPwd() {
		return oldPwd;
	}

	public void setOldPwd(String oldPwd) {
		this.oldPwd = oldPwd;
	}

	public String getNewPwd() {
		return newPwd;
	}

	public void setNewPwd(String newPwd) {
		this.newPwd = newPwd;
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

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getPrivateStatus() {
		return privateStatus;
	}

	public void setPrivateStatus(String privateStatus) {
		this.privateStatus = privateStatus;
	}

	public String getLocationStatus() {
		return locationStatus;
	}

	public void setLocationStatus(String locationStatus) {
		this.locationStatus = locationStatus;
	}

	public String getDownloadStatus() {
		return downloadStatus;
	}

	public void setDownloadStatus(String downloadStatus) {
		this.downloadStatus = downloadStatus;
	}

	public String getLetterStatus() {
		return letterStatus;
	}

	public void setLetterStatus(String letterStatus) {
		this.letterStatus = letterStatus;
	}

	public String getWeiboId() {
		return weiboId;
	}

	public void setWeiboId(String weiboId) {
		this.weiboId = weiboId;
	}
}
