package com.mivivia.wghl.model;

/**
 * One HS-code category of the catalogue: its code (id), its text and whether it has children.
 */
public class CategoryItem {
	String id;
	String text;
	int hasChildren;

	public CategoryItem(String id, String text, int hasChildren) {
		this.id = id;
		this.text = text;
		this.hasChildren = hasChildren;
	}

	public String getId() {
		return id;
	}

	/**
	 * getCode() and getId() both return id; getName() and getTitle() both return text.
	 */
	public String getCode() {
		return id;
	}

	public String getName() {
		return text;
	}

	public String getTitle() {
		return text;
	}
}
