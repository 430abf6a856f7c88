/*
 * Holds only a list of SearcheUserData, the same list type that FindSearchData carries beside its
 * video result.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class SearcheUserListData extends   BaseData   {
	
	ArrayList<SearcheUserData> userList;
	
	public ArrayList<SearcheUserData> getUserList() {
		return userList;
	}
	
	public void setUserList(ArrayList<SearcheUserData> userList) {
		this.userList = userList;
	}
}
