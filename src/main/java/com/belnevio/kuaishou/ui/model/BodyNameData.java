/*
 * Holds a single package-visible name string, also reachable through its getter and setter.
 */
package com.belnevio.kuaishou.ui.model;

public class BodyNameData extends BaseData {
	String name;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
}
