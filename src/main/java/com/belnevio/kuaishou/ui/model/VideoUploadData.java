/*
 * Upload request fields, all held as strings with no checks or conversion. Unlike most of the
 * models here, it does not extend BaseData. Each field is null until set.
 */
package com.belnevio.kuaishou.ui.model;

public class VideoUploadData {
	private String address;
	private String coverImg;
	private String videoUrl;
	private String description;
	/**
	 * atUserIds is one string; any splitting into single ids happens outside this class.
	 */
	private String atUserIds;
	private String tag;
	private String privateStatus;
	/**
	 * lng and lat are kept as text, so an empty or non-numeric value passes through unchanged.
	 */
	private String lng;
	private String lat;
	/**
	 * rewardStatus is a String here, while VideoInfoData keeps its rewardStatus as an int.
	 */
	private String rewardStatus;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAtUserIds() {
		return atUserIds;
	}

	public void setAtUserIds(String atUserIds) {
		this.atUserIds = atUserIds;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getPrivateStatus() {
		return privateStatus;
	}

	public void setPrivateStatus(String privateStatus) {
		this.privateStatus = privateStatus;
	}

	public String getLng() {
		return lng;
	}

	public void setLng(String lng) {
		this.lng = lng;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getRewardStatus() {
		return rewardStatus;
	}

	public void setRewardStatus(String rewardStatus) {
		this.rewardStatus = rewardStatus;
	}
}
