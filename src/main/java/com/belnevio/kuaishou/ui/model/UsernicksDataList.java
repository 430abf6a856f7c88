/*
 * Wraps an ArrayList of UsernicksData in the data field, returned by reference and null until set.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class UsernicksDataList  extends BaseData{
	ArrayList<UsernicksData> data;
	
	public ArrayList<UsernicksData> getData() {
		return data;
	}
	
	public void setData(ArrayList<UsernicksData> data) {
		this.data = data;
	}
}
