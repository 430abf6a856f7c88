/*
 * One detail entry with a target nickname, a bounty kept as text and a long createDate.
 */
package com.belnevio.kuaishou.ui.model;

public class DGrainListsData {
	private String targetNickname;
	private String bounty;
	/**
	 * Primitive long, so it reads 0 rather than null when never set.
	 */
	private long createDate;

	public String getTargetNickname() {
		return targetNickname;
	}

	public void setTargetNickname(String targetNickname) {
		this.targetNickname = targetNickname;
	}

	public String getBounty() {
		return bounty;
	}

	public void setBounty(String bounty) {
		this.bounty = bounty;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
