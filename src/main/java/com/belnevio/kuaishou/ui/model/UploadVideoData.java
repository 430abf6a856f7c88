/*
 * BaseData subclass that adds a single id string.
 */
package com.belnevio.kuaishou.ui.model;

public class UploadVideoData extends BaseData {
	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
