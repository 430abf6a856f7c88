/*
 * Serializable group with a name, an int type and a list of PatientsData. ArrayList and
 * PatientsData are both Serializable, so the whole group serializes in one piece.
 */
package com.belnevio.kuaishou.ui.model;

import java.io.Serializable;
import java.util.ArrayList;

public class PatientListItemData implements Serializable {
	private String name;
	/**
	 * No values are defined here; an unset type reads 0.
	 */
	private int type;
	private ArrayList<PatientsData> patients;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public ArrayList<PatientsData> getPatients() {
		return patients;
	}

	public void setPatients(ArrayList<PatientsData> patients) {
		this.patients = patients;
	}
}
