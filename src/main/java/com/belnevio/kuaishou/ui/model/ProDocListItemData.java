/*
 * Serializable entry of content text, an imgs string and a long createDate.
 */
package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;

public class ProDocListItemData implements Serializable {
	private String content;
	/**
	 * One String for all images, which this class does not split.
	 */
	private String imgs;
	private long createDate;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImgs() {
		return imgs;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
