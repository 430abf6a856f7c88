/*
 * Request body holding a keyword and two more strings; each getter returns what its setter last
 * stored, and each field is null until set.
 */
package com.belnevio.kuaishou.ui.model;

public class UserRequstBody {
	private String keyword;
	private String phones;
	private String weiboIds;

	public String getKeyword() {
		return keyword;
	}

	public void setKeyword(String keyword) {
		this.keyword = keyword;
	}

	public String getPhones() {
		return phones;
	}

	public void setPhones(String phones) {
		this.phones = phones;
	}

	public String getWeiboIds() {
		return weiboIds;
	}

	public void setWeiboIds(String weiboIds) {
		this.weiboIds = weiboIds;
	}
}
