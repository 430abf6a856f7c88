/*
 * Unlike the other wrappers, data is typed as the List interface, so setData accepts any List
 * implementation.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.List;

public class UsernicksQueryListData  extends BaseData{
	List<UsernicksQueryData> data;
	
	public List<UsernicksQueryData> getData() {
		return data;
	}
	
	public void setData(List<UsernicksQueryData> data) {
		this.data = data;
	}
}
