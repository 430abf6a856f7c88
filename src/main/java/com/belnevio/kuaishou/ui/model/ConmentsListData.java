/*
 * Comment list response: the comments plus BaseData's error and code.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class ConmentsListData extends BaseData {
	private ArrayList<ConmentsData> data;

	public ArrayList<ConmentsData> getData() {
		return data;
	}

	public void setData(ArrayList<ConmentsData> data) {
		this.data = data;
	}
}
