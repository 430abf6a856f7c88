/*
 * One search result entry made of id, coverImg, headerImg and praiseNum, all Strings.
 */
package com.belnevio.kuaishou.ui.model;

public class KS_SearchVData {
	private String id;
	private String coverImg;
	private String headerImg;
	/**
	 * A String rather than a number, so it is passed on as given and never summed here.
	 */
	private String praiseNum;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCoverImg() {
		return coverImg;
	}

	public void setCoverImg(String coverImg) {
		this.coverImg = coverImg;
	}

	public String getHeaderImg() {
		return headerImg;
	}

	public void setHeaderImg(String headerImg) {
		this.headerImg = headerImg;
	}

	public String getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(String praiseNum) {
		this.praiseNum = praiseNum;
	}
}
