package com.belnevio.kuaishou.ui.model;

/**
 * A user in the search results. attentionStatus 1 means the logged-in user follows this user
 * (KS_SearchUserListActivity sets 1 after a follow and 2 after an unfollow).
 */
public class KS_SearchUserData {
	private String id;
	private String nickname;
	private String headerImg;
	private String intro;
	private long attentionNum;
	private int attentionStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public long getAttentionNum() {
		return attentionNum;
	}

	public void setAttentionNum(long attentionNum) {
		this.attentionNum = attentionNum;
	}

	public int getAttentionStatus() {
		return attentionStatus;
	}

	public void setAttentionStatus(int attentionStatus) {
		this.attentionStatus = attentionStatus;
	}

	/**
	 * Whether the logged-in user follows this user; derived from attentionStatus, not sent as JSON.
	 */
	@com.alibaba.fastjson.annotation.JSONField(serialize = false)
	public boolean isSave() {
		return attentionStatus == 1;
	}
}
