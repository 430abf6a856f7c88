/*
 * BaseData subclass whose data field holds a list of ExpressListItmeData rows, null until set.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class ExpressListData extends BaseData {
	private ArrayList<ExpressListItmeData> data;

	public ArrayList<ExpressListItmeData> getData() {
		return data;
	}

	public void setData(ArrayList<ExpressListItmeData> data) {
		this.data = data;
	}
}
