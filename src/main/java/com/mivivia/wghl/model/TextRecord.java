/*
 * Serializable set of manifest fields with a getter and setter for each.
 */
package com.mivivia.wghl.model;

import java.io.Serializable;

/**
 * One favourite manifest row: a bill's fields, or only preNo for a pre-declaration.
 */
public class TextRecord implements Serializable {

	/**
	 * No field has an initial value, so every getter returns null until its setter runs; a
	 * pre-declaration row filled only with preNo leaves the bill fields null.
	 */
	String lieFlag;
	String trafMode;
	String port;
	String billNo;
	String voyageNo;
	String shipId;
	String preNo;

	public String getBillNo() {
		return billNo;
	}

	public void setBillNo(String billNo) {
		this.billNo = billNo;
	}


	public String getPreNo() {
		return preNo;
	}

	public void setLieFlag(String lieFlag) {
		this.lieFlag = lieFlag;
	}

	public String getLieFlag() {
		return lieFlag;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public String getPort() {
		return port;
	}

	public void setShipId(String shipId) {
		this.shipId = shipId;
	}

	public String getShipId() {
		return shipId;
	}

	public void setTrafMode(String trafMode) {
		this.trafMode = trafMode;
	}

	public String getTrafMode() {
		return trafMode;
	}

	public void setVoyageNo(String voyageNo) {
		this.voyageNo = voyageNo;
	}

	public String getVoyageNo() {
		return voyageNo;
	}

	/**
	 * Setters store the argument as given, without checks.
	 */
	public void setPreNo(String preNo) {
		this.preNo = preNo;
	}
}
