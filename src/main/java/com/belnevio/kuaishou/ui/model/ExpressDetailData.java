/*
 * One entry of an ExpressData detail list: a remarks string and a long createDate that reads 0 if
 * unset.
 */
package com.belnevio.kuaishou.ui.model;

public class ExpressDetailData {
	private String remarks;
	private long createDate;

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public long getCreateDate() {
		return createDate;
	}

	public void setCreateDate(long createDate) {
		this.createDate = createDate;
	}
}
