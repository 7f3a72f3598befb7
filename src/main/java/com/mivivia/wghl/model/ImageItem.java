/*
 * Plain holder for one pager image: picture, link, memo, payload and type, filled through setters
 * by PagerLoader.parse.
 */
package com.mivivia.wghl.model;

/**
 * Where the image pager info is stored
 *
 */
public class ImageItem {

	/** 图片 */
	private String pic;

	/** 链接 */
	private String url;

	/** 描述 */
	private String memo;

	private String payload;

	/** 类型 */
	private String type="1";

	/**
	 * Returns "1" until setType is called; PagerLoader passes "1" too when the reply has no type.
	 */
	public String getType() {
		return type;
	}

	public void setPayload(String str) {
		this.payload = str;
	}

	public String getPic() {
		return pic;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getUrl() {
		return url;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

}
