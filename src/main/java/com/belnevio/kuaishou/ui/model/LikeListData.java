/*
 * BaseData subclass whose data field is a list of LikeItemData, null until set.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class LikeListData extends BaseData {
	private ArrayList<LikeItemData> data;

	public ArrayList<LikeItemData> getData() {
		return data;
	}

	public void setData(ArrayList<LikeItemData> data) {
		this.data = data;
	}
}
