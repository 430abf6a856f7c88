/*
 * BaseData subclass for one order: an orderNumber string, an int status and a list of ProductData
 * lines.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class OrderListData extends BaseData {
	private String orderNumber;
	/**
	 * No status codes are defined here; an unset status reads 0.
	 */
	private int status;
	/**
	 * Null until setProductList; the getter returns this same list.
	 */
	private ArrayList<ProductData> productList;

	public String getOrderNumber() {
		return orderNumber;
	}

	public void setOrderNumber(String orderNumber) {
		this.orderNumber = orderNumber;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public ArrayList<ProductData> getProductList() {
		return productList;
	}

	public void setProductList(ArrayList<ProductData> productList) {
		this.productList = productList;
	}
}
