/*
 * One video entry with videoId, videoUrl, coverImg and headerImg, all plain Strings stored and
 * returned without checks; each starts null, and FouseceVideoList holds these in order.
 */
package com.belnevio.kuaishou.ui.model;

public class FouseceVideoItem {
	private String videoId;
	private String headerImg;
	private String videoUrl;
	private String coverImg;

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getHeaderImg() {
		return headerImg;
	}

	public void setHeaderImg(String headerImg) {
		this.headerImg = headerImg;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}
}
