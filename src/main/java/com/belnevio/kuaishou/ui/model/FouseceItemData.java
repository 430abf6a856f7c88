/*
 * User entry with userId, nickname, headerImg and intro plus a select flag, and Serializable so it
 * can go through Java object serialization.
 */
package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;

public class FouseceItemData implements Serializable {
	private String userId;
	private String nickname;
	private String headerImg;
	private String intro;
	/**
	 * Not transient, so Java serialization carries it along with the data fields; a new instance
	 * starts false.
	 */
	private boolean select;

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

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelect(boolean select) {
		this.select = select;
	}
}
