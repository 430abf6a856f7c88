/*
 * Serializable wrapper around an ArrayList of KS_BlackUserData. Serializing it also requires each
 * KS_BlackUserData in the list to be serializable.
 */
package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class KS_BlackListData extends BaseData   implements Serializable {
	ArrayList<KS_BlackUserData> data;
	
	public ArrayList<KS_BlackUserData> getData() {
		return data;
	}
	
	public void setData(ArrayList<KS_BlackUserData> data) {
		this.data = data;
	}
}
