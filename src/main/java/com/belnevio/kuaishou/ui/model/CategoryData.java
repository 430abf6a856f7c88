/*
 * A category's name and image address.
 */
package com.belnevio.kuaishou.ui.model;

public class CategoryData {
	private String name;
	private String img;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}
}
