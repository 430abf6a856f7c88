/*
 * One record with money and bounty amounts, a receiverBank and bankNumber, and a long createDate,
 * all set and read without checks.
 */
package com.belnevio.kuaishou.ui.model;

public class GrainListsData {
	/**
	 * money and bounty are separate text fields, and nothing here ties one to the other.
	 */
	private String money;
	private String bounty;
	private String receiverBank;
	private String bankNumber;
	/**
	 * Reads 0 when never set, since it is a primitive long.
	 */
	private long createDate;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getBounty() {
		return bounty;
	}

	public void setBounty(String bounty) {
		this.bounty = bounty;
	}

	public String getReceiverBank() {
		return receiverBank;
	}

	public void setReceiverBank(String receiverBank) {
		this.receiverBank = receiverBank;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
