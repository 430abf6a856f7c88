/*
 * One message entry recording who it came from (fromType, fromUserId, nickname, headerImg), its
 * content, a videoCoverImg and a long createDate. All values are set and read without checks, and
 * MessageData holds these entries in a list.
 */
package com.belnevio.kuaishou.ui.model;

public class MessData {
	/**
	 * fromType is free text here, and this class interprets none of its values.
	 */
	private String fromType;
	private String fromUserId;
	private String nickname;
	private String headerImg;
	private String content;
	private String videoCoverImg;
	/**
	 * Primitive long, so an unset time reads 0.
	 */
	private long createDate;

	public String getFromType() {
		return fromType;
	}

	public void setFromType(String fromType) {
		this.fromType = fromType;
	}

	public String getFromUserId() {
		return fromUserId;
	}

	public void setFromUserId(String fromUserId) {
		this.fromUserId = fromUserId;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getHeaderImg() {
		return headerImg;
	}

	public void setHeaderImg(String headerImg) {
		this.headerImg = headerImg;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getVideoCoverImg() {
		return videoCoverImg;
	}

	public void setVideoCoverImg(String videoCoverImg) {
		this.videoCoverImg = videoCoverImg;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
