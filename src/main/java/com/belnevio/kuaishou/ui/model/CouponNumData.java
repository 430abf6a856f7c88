/*
 * Pairs an int coupon status with an int count. Both start at 0, so an unset count reads the same
 * as a zero count.
 */
package com.belnevio.kuaishou.ui.model;

public class CouponNumData extends BaseData {
	private int couponStatus;
	private int num;
	
	public int getCouponStatus() {
		return couponStatus;
	}
	
	public void setCouponStatus(int couponStatus) {
		this.couponStatus = couponStatus;
	}
	
	public int getNum() {
		return num;
	}
	
	public void setNum(int num) {
		this.num = num;
	}
}
