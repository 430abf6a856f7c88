/*
 * Groups a list of GrainListsData under one mouth string. The list is null until setData is called
 * and is returned by reference.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class GrainListItemData extends BaseData {
	String mouth;
	ArrayList<GrainListsData> data;
	
	public ArrayList<GrainListsData> getData() {
		return data;
	}
	
	public void setData(ArrayList<GrainListsData> data) {
		this.data = data;
	}
	
	public String getMouth() {
		return mouth;
	}
	
	public void setMouth(String mouth) {
		this.mouth = mouth;
	}
}
