/*
 * Wraps one ArrayList of CaserListItemData, stored and returned by reference and null until
 * setData is called.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class CaserListData extends  BaseData {
	
	ArrayList<CaserListItemData> data;
	
	public ArrayList<CaserListItemData> getData() {
		return data;
	}
	
	public void setData(ArrayList<CaserListItemData> data) {
		this.data = data;
	}
}
