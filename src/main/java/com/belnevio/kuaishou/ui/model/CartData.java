package com.belnevio.kuaishou.ui.model;

/**
 * An item of CommonHttp.editCart: the cart item's id and its new number; nothing in the app builds
 * one yet.
 */
public class CartData {
	private String id;
	private int num;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}
}
