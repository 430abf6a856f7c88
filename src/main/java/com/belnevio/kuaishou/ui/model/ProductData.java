/*
 * One product line of an order: name, thumbnailImg, spec, price as text and an int num.
 */
package com.belnevio.kuaishou.ui.model;

public class ProductData {
	private String name;
	private String thumbnailImg;
	private String spec;
	/**
	 * price is text and num is an int, and no line total is computed here, so multiplying them is
	 * left to the caller.
	 */
	private String price;
	private int num;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getThumbnailImg() {
		return thumbnailImg;
	}

	public void setThumbnailImg(String thumbnailImg) {
		this.thumbnailImg = thumbnailImg;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
