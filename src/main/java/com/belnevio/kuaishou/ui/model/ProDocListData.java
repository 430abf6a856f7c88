/*
 * Wraps an ArrayList of ProDocListItemData in the data field, returned by reference and null until
 * setData is called.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class ProDocListData extends BaseData {
	ArrayList<ProDocListItemData> data;//	List	 我的医生列表

	public ArrayList<ProDocListItemData> getData() {
		return data;
	}

	public void setData(ArrayList<ProDocListItemData> data) {
		this.data = data;
	}
}
