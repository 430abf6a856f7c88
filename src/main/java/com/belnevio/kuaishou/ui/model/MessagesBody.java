/*
 * Carries a single msg string, read and written through its getter and setter.
 */
package com.belnevio.kuaishou.ui.model;

public class MessagesBody   extends BaseData{
	String msg;
	
	public String getMsg() {
		return msg;
	}
	
	public void setMsg(String msg) {
		this.msg = msg;
	}
}
