/*
 * Mutable record of manifest or transit fields, each stored as a string exactly as given. Every
 * field has a getter and setter pair, and nothing derives one field from another, so arriveDate
 * and headerArriveDate are independent values that can differ.
 */
package com.mivivia.wghl.model;

/**
 * One manifest or transit record, under the reply's keys; ieFlag starts null, grossWeight and packNo start as "0", the rest as "".
 */
public class ProfileRecord {

	String ieFlag;
	String dischargePlace = "";
	String ieDate = "";
	/**
	 * Weight and package count are kept as text, so callers needing numbers must parse them.
	 */
	String grossWeight = "0";
	String packNo = "0";
	String arriveDate = "";
	String customsCode = "";
	String trafMode = "";
	String voyageNo = "";
	String shipId = "";
	String billNo = "";
	String headerArriveDate = "";

	public String getIeFlag() {
		return ieFlag;
	}

	/**
	 * Setters take any string, null included, with no trimming or check; a null replaces the
	 * field's default.
	 */
	public void setIeFlag(String str){
		this.ieFlag = str;
	}

	public String getShipId() {
		return shipId;
	}

	public void setShipId(String shipId) {
		this.shipId = shipId;
	}

	public String getVoyageNo() {
		return voyageNo;
	}

	public void setVoyageNo(String voyageNo) {
		this.voyageNo = voyageNo;
	}

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}

	public String getHeaderArriveDate() {
		return headerArriveDate;
	}

	public void setHeaderArriveDate(String headerArriveDate) {
		this.headerArriveDate = headerArriveDate;
	}

	public String getTrafMode() {
		return trafMode;
	}

	public void setTrafMode(String trafMode) {
		this.trafMode = trafMode;
	}

	public String getArriveDate() {
		return arriveDate;
	}

	public void setArriveDate(String arriveDate) {
		this.arriveDate = arriveDate;
	}

	public String getDischargePlace() {
		return dischargePlace;
	}

	public void setDischargePlace(String dischargePlace) {
		this.dischargePlace = dischargePlace;
	}

	public String getPackNo() {
		return packNo;
	}

	public void setPackNo(String packNo) {
		this.packNo = packNo;
	}

	public String getIeDate() {
		return ieDate;
	}

	public void setIeDate(String ieDate) {
		this.ieDate = ieDate;
	}

	public String getCustomsCode() {
		return customsCode;
	}

	public void setCustomsCode(String customsCode) {
		this.customsCode = customsCode;
	}

	public String getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(String grossWeight) {
		this.grossWeight = grossWeight;
	}

}
