/*
 * Groups three independent payment values: two strings and a WXPayData object. Each is null until
 * its setter runs, and nothing links them, so any subset of them may be filled.
 */
package com.belnevio.kuaishou.ui.model;

public class SignData extends BaseData {
	
	private String aliSign;
	private String unionPayTn;
	private WXPayData weiXinParams;
	
	public String getAliSign() {
		return aliSign;
	}
	
	public void setAliSign(String aliSign) {
		this.aliSign = aliSign;
	}
	
	public String getUnionPayTn() {
		return unionPayTn;
	}
	
	public void setUnionPayTn(String unionPayTn) {
		this.unionPayTn = unionPayTn;
	}
	
	public WXPayData getWeiXinParams() {
		return weiXinParams;
	}
	
	public void setWeiXinParams(WXPayData weiXinParams) {
		this.weiXinParams = weiXinParams;
	}
}
