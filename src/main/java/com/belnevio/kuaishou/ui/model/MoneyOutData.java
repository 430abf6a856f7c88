/*
 * BaseData subclass with a date and a count, both as text, plus a list of GrainListsData rows.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class MoneyOutData extends BaseData {
	private String date;
	/**
	 * count is a String and is not checked against the size of data.
	 */
	private String count;
	private ArrayList<GrainListsData> data;

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public ArrayList<GrainListsData> getData() {
		return data;
	}

	public void setData(ArrayList<GrainListsData> data) {
		this.data = data;
	}
}
