/*
 * Holds a return's shipping details: receiver, address, zip code, remarks, carrier and tracking
 * number. As a BaseData subclass it is Serializable and also carries error and code.
 */
package com.belnevio.kuaishou.ui.model;

public class BackDetailData extends BaseData {
	/**
	 * Kept as a String, not a number, like the other ids in these models.
	 */
	private String id;
	private String address;
	private String receiverName;
	private String receiverPhone;
	private String zipCode;
	private String remarks;
	/**
	 * Carrier name and tracking number together identify the return parcel.
	 */
	private String expressCompany;
	private String expressNumber;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getReceiverName() {
		return receiverName;
	}

	public void setReceiverName(String receiverName) {
		this.receiverName = receiverName;
	}

	public String getReceiverPhone() {
		return receiverPhone;
	}

	public void setReceiverPhone(String receiverPhone) {
		this.receiverPhone = receiverPhone;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getRemarks() {
		return remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}

	public String getExpressCompany() {
		return expressCompany;
	}

	public void setExpressCompany(String expressCompany) {
		this.expressCompany = expressCompany;
	}

	public String getExpressNumber() {
		return expressNumber;
	}

	public void setExpressNumber(String expressNumber) {
		this.expressNumber = expressNumber;
	}
}
