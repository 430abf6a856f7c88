/*
 * Bean extending BaseData that holds an image string, a request URL, an int request type and a
 * content id, each read and written through its getter and setter. The int type reads 0 until set.
 */
package com.belnevio.kuaishou.ui.model;

public class AdData  extends BaseData {
	
	private String img;
	private String reqUrl;
	private int reqType;
	private String contentId;
	
	public String getImg() {
		return img;
	}
	
	public void setImg(String img) {
		this.img = img;
	}
	
	public String getReqUrl() {
		return reqUrl;
	}
	
	public void setReqUrl(String reqUrl) {
		this.reqUrl = reqUrl;
	}
	
	public int getReqType() {
		return reqType;
	}
	
	public void setReqType(int reqType) {
		this.reqType = reqType;
	}
	
	public String getContentId() {
		return contentId;
	}
	
	public void setContentId(String contentId) {
		this.contentId = contentId;
	}
}
