package com.belnevio.kuaishou.ui.model;

import com.orm.SugarRecord;

/**
 * Draft cover row looked up by KS_DragImageActivity (Sugar table DRAFTS_DATA, column IMAGE_PATH).
 */
public class DraftsData extends SugarRecord {
	private String imagePath;

	public DraftsData() {
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
