/*
 * One entry with id, title and content, a contentType and contentId pair, and a long createDate.
 */
package com.belnevio.kuaishou.ui.model;

public class TradingListItemData {
	private String id;
	private String title;
	private String content;
	/**
	 * contentType and contentId are separate Strings; this class does not check that they are set
	 * together and gives contentType values no meaning.
	 */
	private String contentType;
	private String contentId;
	/**
	 * Primitive long, so it reads 0 when unset.
	 */
	private long createDate;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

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

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
