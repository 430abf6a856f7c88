/*
 * BaseData subclass whose data field holds a list of TradingListItemData rows.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class TradingListData extends BaseData {
	private ArrayList<TradingListItemData> data;

	public ArrayList<TradingListItemData> getData() {
		return data;
	}

	public void setData(ArrayList<TradingListItemData> data) {
		this.data = data;
	}
}
