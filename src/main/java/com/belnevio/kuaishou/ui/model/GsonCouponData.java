/*
 * BaseData subclass whose data field holds the CouponData list; null until set.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class GsonCouponData extends BaseData {
	private ArrayList<CouponData> data;

	public ArrayList<CouponData> getData() {
		return data;
	}

	public void setData(ArrayList<CouponData> data) {
		this.data = data;
	}
}
