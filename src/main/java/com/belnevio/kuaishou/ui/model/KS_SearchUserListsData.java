/*
 * Its data list holds KS_SearchVData entries, each with a cover image and praise count, on top of
 * BaseData.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class KS_SearchUserListsData extends BaseData {
	private ArrayList<KS_SearchVData> data;

	public ArrayList<KS_SearchVData> getData() {
		return data;
	}

	public void setData(ArrayList<KS_SearchVData> data) {
		this.data = data;
	}
}
