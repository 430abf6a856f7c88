/*
 * Holds a content string and a video id, both null until their setters run.
 */
package com.belnevio.kuaishou.ui.model;

public class eportData {
	private String content;
	private String videoId;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}
}
