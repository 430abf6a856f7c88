/*
 * Describes one shipment on top of BaseData: company, expressNumber and remarks as text, plus a
 * list of ExpressDetailData entries.
 */
package com.belnevio.kuaishou.ui.model;

import java.util.ArrayList;

public class ExpressData extends BaseData {
	private String company;
	private String expressNumber;
	private String remarks;
	/**
	 * Null until set; getData returns this very list, so a caller that adds to it changes this
	 * object.
	 */
	private ArrayList<ExpressDetailData> data;

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getExpressNumber() {
		return expressNumber;
	}

	public void setExpressNumber(String expressNumber) {
		this.expressNumber = expressNumber;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public ArrayList<ExpressDetailData> getData() {
		return data;
	}

	public void setData(ArrayList<ExpressDetailData> data) {
		this.data = data;
	}
}
