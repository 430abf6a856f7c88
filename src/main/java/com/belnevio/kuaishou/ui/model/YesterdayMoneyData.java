/*
 * Carries a single bounty amount as a String, which is null until setBounty runs.
 */
package com.belnevio.kuaishou.ui.model;

public class YesterdayMoneyData   extends  BaseData {
	String bounty;
	
	public String getBounty() {
		return bounty;
	}
	
	public void setBounty(String bounty) {
		this.bounty = bounty;
	}
}
