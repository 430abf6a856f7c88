/*
 * One entry of the gossip list (CaserData), used as the item behind a message's cover grid. Holds
 * the actor's nickname and avatar, the target's nickname and the video cover.
 */
package com.belnevio.kuaishou.ui.model;

public class CaserListItemData {
	/**
	 * A String code read as received; these models do not name its values.
	 */
	private String type;
	private String contentId;
	private String nickname;
	private String headerImg;
	private String targetNickname;
	private String videoCoverImg;
	/**
	 * A long here, unlike ConmentsData's String createDate.
	 */
	private long createDate;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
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

	public String getTargetNickname() {
		return targetNickname;
	}

	public void setTargetNickname(String targetNickname) {
		this.targetNickname = targetNickname;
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
