/*
 * Extends BaseData with one video's fields: text fields for ids, the author, media links, the
 * description and the creation date, plus counters and status values. Every accessor only reads or
 * writes its field. Primitive fields start at 0, so a value that was never set reads the same as a
 * real zero.
 */
package com.belnevio.kuaishou.ui.model;

public class VideoInfoData extends BaseData {
	private String id;
	private String userId;
	private String nickname;
	private String headerImg;
	private String videoUrl;
	private String coverImg;
	private String description;
	/**
	 * createDate is kept as text; nothing here parses or checks its format.
	 */
	private String createDate;
	/**
	 * playNum is a String while the other three counters are long, so any arithmetic on it needs
	 * parsing first.
	 */
	private String playNum;
	/**
	 * The counters are long, so they don't overflow int on large counts; each defaults to 0 when
	 * never set.
	 */
	private long commentNum;
	private long praiseNum;
	private long rewardNum;
	/**
	 * Like praiseStatus, rewardStatus and alreadyRewardStatus, this is an int that reads 0 when
	 * unset; the meaning of each value is not defined in this class.
	 */
	private int attentionStatus;
	private int praiseStatus;
	/**
	 * commentStatus is the only status held as a String, so compare it as text, not as an int.
	 */
	private String commentStatus;
	private int rewardStatus;
	private int alreadyRewardStatus;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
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

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getCreateDate() {
		return createDate;
	}

	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getPlayNum() {
		return playNum;
	}

	public void setPlayNum(String playNum) {
		this.playNum = playNum;
	}

	public long getCommentNum() {
		return commentNum;
	}

	public void setCommentNum(long commentNum) {
		this.commentNum = commentNum;
	}

	public long getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(long praiseNum) {
		this.praiseNum = praiseNum;
	}

	public long getRewardNum() {
		return rewardNum;
	}

	public void setRewardNum(long rewardNum) {
		this.rewardNum = rewardNum;
	}

	public int getAttentionStatus() {
		return attentionStatus;
	}

	public void setAttentionStatus(int attentionStatus) {
		this.attentionStatus = attentionStatus;
	}

	public int getPraiseStatus() {
		return praiseStatus;
	}

	public void setPraiseStatus(int praiseStatus) {
		this.praiseStatus = praiseStatus;
	}

	public String getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(String commentStatus) {
		this.commentStatus = commentStatus;
	}

	public int getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(int rewardStatus) {
		this.rewardStatus = rewardStatus;
	}

	public int getAlreadyRewardStatus() {
		return alreadyRewardStatus;
	}

	public void setAlreadyRewardStatus(int alreadyRewardStatus) {
		this.alreadyRewardStatus = alreadyRewardStatus;
	}
}
