/*
 * Serializable product summary: name, thumbnailImg, discountPrice and marketPrice as text, and
 * saleNum as an int.
 */
package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;

public class GoodData implements Serializable {
	private String name;
	private String thumbnailImg;
	/**
	 * Both prices are Strings, so no comparison or discount arithmetic happens here; a caller that
	 * needs numbers must parse them.
	 */
	private String discountPrice;
	private String marketPrice;
	/**
	 * Primitive int, so an unset count reads 0.
	 */
	private int saleNum;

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

	public String getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(String discountPrice) {
		this.discountPrice = discountPrice;
	}

	public String getMarketPrice() {
		return marketPrice;
	}

	public void setMarketPrice(String marketPrice) {
		this.marketPrice = marketPrice;
	}

	public int getSaleNum() {
		return saleNum;
	}

	public void setSaleNum(int saleNum) {
		this.saleNum = saleNum;
	}
}
