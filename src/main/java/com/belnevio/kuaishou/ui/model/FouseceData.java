/*
 * Wraps an ArrayList of FouseceItemData in a field named list, stored and returned by reference.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class FouseceData extends BaseData {
	ArrayList<FouseceItemData> list;
	
	public ArrayList<FouseceItemData> getList() {
		return list;
	}
	
	public void setList(ArrayList<FouseceItemData> list) {
		this.list = list;
	}
}
