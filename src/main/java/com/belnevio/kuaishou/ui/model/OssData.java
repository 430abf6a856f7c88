/*
 * BaseData subclass carrying a securityToken and its expiration, both as Strings.
 */
package com.belnevio.kuaishou.ui.model;

public class OssData extends BaseData {
	private String securityToken;
	/**
	 * Kept as text; nothing here parses it or checks whether the token has expired.
	 */
	private String expiration;

	public String getSecurityToken() {
		return securityToken;
	}

	public void setSecurityToken(String securityToken) {
		this.securityToken = securityToken;
	}

	public String getExpiration() {
		return expiration;
	}

	public void setExpiration(String expiration) {
		this.expiration = expiration;
	}
}
