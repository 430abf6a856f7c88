/*
 * Fields for posting content on a video: the video id, text, a type, the target user and the
 * @-mentioned user ids.
 */
package com.belnevio.kuaishou.ui.model;

public class ContentsData {
	private String videoId;
	private String content;
	private String type;
	private String targetUserId;
	/**
	 * All mentioned ids are held in this single String.
	 */
	private String atUserIds;

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTargetUserId() {
		return targetUserId;
	}

	public void setTargetUserId(String targetUserId) {
		this.targetUserId = targetUserId;
	}

	public String getAtUserIds() {
		return atUserIds;
	}

	public void setAtUserIds(String atUserIds) {
		this.atUserIds = atUserIds;
	}
}
