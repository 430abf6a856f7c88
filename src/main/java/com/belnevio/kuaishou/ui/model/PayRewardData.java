/*
 * Pair of a videoId and a bounty amount, both Strings, with no amount check here.
 */
package com.belnevio.kuaishou.ui.model;

public class PayRewardData {
	private String videoId;
	private String bounty;

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getBounty() {
		return bounty;
	}

	public void setBounty(String bounty) {
		this.bounty = bounty;
	}
}
