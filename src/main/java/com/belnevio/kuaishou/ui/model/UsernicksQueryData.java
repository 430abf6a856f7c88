/*
 * Extends BaseData with three strings (a nickname, a header image and a name), each null until its
 * setter runs; the class adds no logic of its own.
 */
package com.belnevio.kuaishou.ui.model;

public class UsernicksQueryData extends BaseData {
	private String nickname;
	private String headerImg;
	private String name;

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

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
