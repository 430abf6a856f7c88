/*
 * BaseData subclass whose data field carries a list of MessData.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class MessageData extends BaseData {
	private ArrayList<MessData> data;

	public ArrayList<MessData> getData() {
		return data;
	}

	public void setData(ArrayList<MessData> data) {
		this.data = data;
	}
}
