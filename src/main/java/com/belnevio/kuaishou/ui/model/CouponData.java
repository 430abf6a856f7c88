/*
 * Holds one coupon as plain fields: a name, a price and a minimum price kept as text, start and
 * end times as text, an int status and a selected flag. No method checks or converts any value,
 * and each getter returns what its setter last stored.
 */
package com.belnevio.kuaishou.ui.model;

public class CouponData {
	private int status;
	private String name;
	private String price;
	private String minPrice;
	private String startTime;
	private String endTime;
	/**
	 * Starts false on a new instance and changes only through setSelected.
	 */
	private boolean selected;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getMinPrice() {
		return minPrice;
	}

	public void setMinPrice(String minPrice) {
		this.minPrice = minPrice;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
