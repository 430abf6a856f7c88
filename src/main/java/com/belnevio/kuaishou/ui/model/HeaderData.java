/*
 * Groups three strings, userId, token and terminal, with no checks or defaults.
 */
package com.belnevio.kuaishou.ui.model;

public class HeaderData {
	private String userId;
	/**
	 * Held as a String like the other fields; getToken returns it exactly as set.
	 */
	private String token;
	private String terminal;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getTerminal() {
		return terminal;
	}

	public void setTerminal(String terminal) {
		this.terminal = terminal;
	}
}
