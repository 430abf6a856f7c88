/*
 * One row of an ExpressListData list: title, content, a thumbnailImg string and a long createDate.
 */
package com.belnevio.kuaishou.ui.model;

public class ExpressListItmeData {
	private String title;
	private String content;
	/**
	 * Stored as a plain String; this class does not load or check the image it names.
	 */
	private String thumbnailImg;
	private long createDate;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getThumbnailImg() {
		return thumbnailImg;
	}

	public void setThumbnailImg(String thumbnailImg) {
		this.thumbnailImg = thumbnailImg;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
