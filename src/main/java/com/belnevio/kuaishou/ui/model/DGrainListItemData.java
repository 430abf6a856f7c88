/*
 * Groups DGrainListsData detail entries under one mouth string.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class DGrainListItemData {
	private String mouth;
	/**
	 * Null until setDetailList is called; the getter returns this same list object, so changes to
	 * it show in this item.
	 */
	private ArrayList<DGrainListsData> detailList;

	public String getMouth() {
		return mouth;
	}

	public void setMouth(String mouth) {
		this.mouth = mouth;
	}

	public ArrayList<DGrainListsData> getDetailList() {
		return detailList;
	}

	public void setDetailList(ArrayList<DGrainListsData> detailList) {
		this.detailList = detailList;
	}
}
