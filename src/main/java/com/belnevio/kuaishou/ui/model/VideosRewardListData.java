/*
 * Extends BaseData with a list of RewardData; setData stores the given list itself, and it is null
 * until set.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class VideosRewardListData extends BaseData {
	private ArrayList<RewardData> data;

	public ArrayList<RewardData> getData() {
		return data;
	}

	public void setData(ArrayList<RewardData> data) {
		this.data = data;
	}
}
