/*
 * Wraps an ArrayList of IntegralListItemData in the data field, returned by reference and null
 * until set.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class IntegralListData  extends BaseData{
	
	ArrayList<IntegralListItemData> data;
	
	public ArrayList<IntegralListItemData> getData() {
		return data;
	}
	
	public void setData(ArrayList<IntegralListItemData> data) {
		this.data = data;
	}
}
