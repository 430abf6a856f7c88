/*
 * Carries the ids of cart items to delete, all in one String.
 */
package com.belnevio.kuaishou.ui.model;

public class CartDelData {
	private String ids;

	public String getIds() {
		return ids;
	}

	public void setIds(String ids) {
		this.ids = ids;
	}
}
