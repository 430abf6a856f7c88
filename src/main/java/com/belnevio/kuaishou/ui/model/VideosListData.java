/*
 * Extends BaseData with a list of VideosItemData and a long total; the list is null until setData
 * runs.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class VideosListData extends BaseData {
	private ArrayList<VideosItemData> data;
	/**
	 * total is stored apart from data.size(), and nothing here keeps the two equal.
	 */
	private long total;

	public ArrayList<VideosItemData> getData() {
		return data;
	}

	public void setData(ArrayList<VideosItemData> data) {
		this.data = data;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
