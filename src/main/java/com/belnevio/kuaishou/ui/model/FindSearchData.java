/*
 * Combines two result sets in one object, each stored by reference and null until its setter runs.
 * The video field holds a single KS_SearchUserListsData, while the user field holds
 * SearcheUserData entries directly.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class FindSearchData  extends BaseData {
	
	KS_SearchUserListsData video;//视频搜索列表
	ArrayList<SearcheUserData> userList;//用户搜索列表
	
	public KS_SearchUserListsData getVideo() {
		return video;
	}
	
	public void setVideo(KS_SearchUserListsData video) {
		this.video = video;
	}
	
	public ArrayList<SearcheUserData> getUserList() {
		return userList;
	}
	
	public void setUserList(ArrayList<SearcheUserData> userList) {
		this.userList = userList;
	}
}
