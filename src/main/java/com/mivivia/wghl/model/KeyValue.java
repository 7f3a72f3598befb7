/*
 * Serializable pair of key and value strings; both stay null until their setters are called.
 */
package com.mivivia.wghl.model;

import java.io.Serializable;

public class KeyValue implements Serializable {
	String key;
	String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
