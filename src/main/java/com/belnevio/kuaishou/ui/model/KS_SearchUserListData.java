/*
 * BaseData subclass carrying a data list of KS_SearchUserData; getData returns the stored list
 * itself.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class KS_SearchUserListData extends BaseData {
	private ArrayList<KS_SearchUserData> data;

	public ArrayList<KS_SearchUserData> getData() {
		return data;
	}

	public void setData(ArrayList<KS_SearchUserData> data) {
		this.data = data;
	}
}
