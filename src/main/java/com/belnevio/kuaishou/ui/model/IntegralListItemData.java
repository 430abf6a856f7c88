/*
 * One list entry with title, value and type as text and a long createDate.
 */
package com.belnevio.kuaishou.ui.model;

public class IntegralListItemData {
	private String title;
	private String value;
	/**
	 * type is free text, so this class gives no meaning to any value, and value is not parsed
	 * either.
	 */
	private String type;
	private long createDate;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
