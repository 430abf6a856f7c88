/*
 * Serializable wrapper around an ArrayList of PatientListItemData. Writing it out also requires
 * every element in the list to be serializable.
 */
package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PatientListData  extends  BaseData  implements Serializable {
	
	ArrayList<PatientListItemData> data;
	
	public ArrayList<PatientListItemData> getData() {
		return data;
	}
	
	public void setData(ArrayList<PatientListItemData> data) {
		this.data = data;
	}
}
