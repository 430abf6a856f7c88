/*
 * BaseData subclass carrying a data list of FouseceVideoItem; the list is null until setData and
 * is returned without copying.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class FouseceVideoList extends BaseData {
	private ArrayList<FouseceVideoItem> data;

	public ArrayList<FouseceVideoItem> getData() {
		return data;
	}

	public void setData(ArrayList<FouseceVideoItem> data) {
		this.data = data;
	}
}
