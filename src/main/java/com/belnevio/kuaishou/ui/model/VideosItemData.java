/*
 * One item of a video list that VideosListData carries. It has ids, author and media fields, a
 * praise count and status, and a distance. Plain accessors read and write each field.
 * getDiscription is a second reader of description, and fastjson is told to skip it when
 * serializing.
 */
package com.belnevio.kuaishou.ui.model;

import com.alibaba.fastjson.annotation.JSONField;

public class VideosItemData {
	private String id;
	/**
	 * The class keeps id and videoId as separate fields; neither setter copies one into the other.
	 */
	private String videoId;
	private String userId;
	private String nickname;
	private String headerImg;
	private String videoUrl;
	private String coverImg;
	private String description;
	private String createDate;
	/**
	 * praiseNum is an int here, while VideoInfoData holds the same kind of count as a long.
	 */
	private int praiseNum;
	private int praiseStatus;
	/**
	 * distance is a double and reads 0.0 when the data never set it.
	 */
	private double distance;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getVideoId() {
		return videoId;
	}

	public void setVideoId(String videoId) {
		this.videoId = videoId;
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

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	public int getPraiseStatus() {
		return praiseStatus;
	}

	public void setPraiseStatus(int praiseStatus) {
		this.praiseStatus = praiseStatus;
	}

	public double getDistance() {
		return distance;
	}

	public void setDistance(double distance) {
		this.distance = distance;
	}

	/**
	 * Old spelling of getDescription(), kept for MineWorkAdapterCY; not a JSON key.
	 */
	@JSONField(serialize = false)
	public String getDiscription() {
		// Reads the same field as getDescription, so setDescription changes what both return.
		return description;
	}
}
