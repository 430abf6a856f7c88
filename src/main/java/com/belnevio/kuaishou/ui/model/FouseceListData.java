/*
 * Holds the same FouseceItemData element type as FouseceData, but exposes it through getData
 * rather than getList.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class FouseceListData  extends BaseData{
	
	ArrayList<FouseceItemData> data;
	
	public ArrayList<FouseceItemData> getData() {
		return data;
	}
	
	public void setData(ArrayList<FouseceItemData> data) {
		this.data = data;
	}
}
