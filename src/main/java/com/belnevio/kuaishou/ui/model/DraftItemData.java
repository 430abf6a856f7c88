/*
 * Sugar ORM record for a saved draft: each String field maps to a column, and the SugarRecord base
 * supplies the id and the persistence calls.
 */
package com.belnevio.kuaishou.ui.model;

import com.orm.SugarRecord;
import com.orm.dsl.Ignore;

/**
 * A saved video draft (Sugar table DRAFT_ITEM_DATA; columns NAME, VIDEO_PATH, IMAGE_PATH, USER_ID).
 * edit is the draft box's selection mark and is not stored.
 */
public class DraftItemData extends SugarRecord {
	private String name;
	private String videoPath;
	private String imagePath;
	private String userId;
	/**
	 * Because the column is excluded, a draft read back from the table always starts with edit
	 * false, whatever it was when saved.
	 */
	@Ignore
	private boolean edit;

	/**
	 * Sugar ORM builds records from rows through this no-argument constructor, so it must stay.
	 */
	public DraftItemData() {
	}

	/**
	 * Sets the record id through SugarRecord before the fields; a null id leaves the object
	 * without a row id.
	 */
	public DraftItemData(Long id, String name, String videoPath, String imagePath, String userId) {
		setId(id);
		this.name = name;
		this.videoPath = videoPath;
		this.imagePath = imagePath;
		this.userId = userId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isEdit() {
		return edit;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}
}
