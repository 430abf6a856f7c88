/*
 * Minimal item with a public long id and a public title, read directly without accessors.
 */
package com.belnevio.kuaishou.ui.model;

public class ItemModel {

	public long id;
	public String title;
}
