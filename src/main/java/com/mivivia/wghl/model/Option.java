/*
 * Serializable option with a name, code, optional value, count and position, all set through
 * setters or the two-argument constructor.
 */
package com.mivivia.wghl.model;

import java.io.Serializable;

/**
 * Option item with code, name, value and count
 *
 */
public class Option implements Serializable {

	String name;
	String code;
	int count = 0;
	int position = 0;
	String value;
	
	public String getValue(){
		return value;
	}
	
	public void setPosition(int p){
		this.position = p;
	}
	
	
	public void setValue(String value) {
		this.value = value;
	}


	public String getCode(){
		return code;
	}
	
	public void setCount(int c){
		count = c;
	}
	
	public void setCode(String str){
		this.code=str;
	}
	
	public String getName(){
		return name;
	}
	
	/** The line shown under the name: the option's code. */
	public String getDescription(){
		return code;
	}
	
	public void setName(String str){
		this.name=str;
	}
	
	public int getCount(){
		return count;
	}
	
	public Option(){
		
	}
	
	/**
	 * Argument order is code first, then name; value stays null and count and position stay 0.
	 */
	public Option( String code,String name){
		this.code = code;
		this.name = name;
		
	}
	
	
}
