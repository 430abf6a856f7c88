/*
 * One entry with money, payMoney and payType as text and a long createDate.
 */
package com.belnevio.kuaishou.ui.model;

public class PlayGrainListsData {
	private String money;
	/**
	 * money and payMoney are stored separately and are never compared or converted by this class.
	 */
	private String payMoney;
	private String payType;
	/**
	 * Reads 0 until set.
	 */
	private long createDate;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getPayMoney() {
		return payMoney;
	}

	public void setPayMoney(String payMoney) {
		this.payMoney = payMoney;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
