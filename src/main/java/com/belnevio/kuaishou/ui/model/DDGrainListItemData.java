/*
 * Wraps a list of DGrainListItemData in its data field and inherits the rest from BaseData.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class DDGrainListItemData extends BaseData {
	private ArrayList<DGrainListItemData> data;

	public ArrayList<DGrainListItemData> getData() {
		return data;
	}

	public void setData(ArrayList<DGrainListItemData> data) {
		this.data = data;
	}
}
