/*
 * Holds one dated entry made of a date string, a count and a detail list of PlayGrainListsData.
 * Every field stays null until its setter runs.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class PlayGrainListItemData extends BaseData {
	String date;//	String	日期
	/**
	 * The count is a String, not a number, so callers must parse it before doing any arithmetic
	 * with it.
	 */
	String count;
	ArrayList<PlayGrainListsData> detailList;//	List	粮草打赏明细列表
	
	public String getCount() {
		return count;
	}
	
	public void setCount(String count) {
		this.count = count;
	}
	
	public ArrayList<PlayGrainListsData> getDetailList() {
		return detailList;
	}
	
	public void setDetailList(ArrayList<PlayGrainListsData> detailList) {
		this.detailList = detailList;
	}
	
	public String getDate() {
		return date;
	}
	
	public void setDate(String date) {
		this.date = date;
	}
}
