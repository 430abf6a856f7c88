/*
 * BaseData subclass whose data field holds a list of PlayGrainListItemData, null until set.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class PlayLData extends BaseData {
	private ArrayList<PlayGrainListItemData> data;

	public ArrayList<PlayGrainListItemData> getData() {
		return data;
	}

	public void setData(ArrayList<PlayGrainListItemData> data) {
		this.data = data;
	}
}
