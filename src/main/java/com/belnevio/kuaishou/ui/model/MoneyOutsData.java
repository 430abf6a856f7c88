/*
 * Groups six text fields about a payout: name, bankNumber, bounty, openBank, receiverBank and
 * userRemark. No field is checked, trimmed or masked here, and each getter returns the exact
 * string last set, or null.
 */
package com.belnevio.kuaishou.ui.model;

public class MoneyOutsData {
	private String name;
	private String bankNumber;
	private String bounty;
	private String openBank;
	private String receiverBank;
	/**
	 * Free text, and nothing here limits its length.
	 */
	private String userRemark;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getBankNumber() {
		return bankNumber;
	}

	public void setBankNumber(String bankNumber) {
		this.bankNumber = bankNumber;
	}

	public String getBounty() {
		return bounty;
	}

	public void setBounty(String bounty) {
		this.bounty = bounty;
	}

	public String getOpenBank() {
		return openBank;
	}

	public void setOpenBank(String openBank) {
		this.openBank = openBank;
	}

	public String getReceiverBank() {
		return receiverBank;
	}

	public void setReceiverBank(String receiverBank) {
		this.receiverBank = receiverBank;
	}

	public String getUserRemark() {
		return userRemark;
	}

	public void setUserRemark(String userRemark) {
		this.userRemark = userRemark;
	}
}
