/*
 * Serializable entry of name, nickname and headerImg strings, and the element type of the
 * PatientListItemData list.
 */
package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;

public class PatientsData implements Serializable {
	/**
	 * name and nickname are separate fields, and neither falls back to the other when null.
	 */
	private String name;
	private String nickname;
	private String headerImg;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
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
