/*
 * Plain data holder for one list entry, made of strings and ints with setters. It has getters only
 * for the title, the time strings, the list image, rang and isExpired. Values are stored as given,
 * with no checks or conversion.
 */
package com.altetor.bean;

/**
 * 内购会列表
 */
public class NGHLIST {

	private int brandId;
	private String content;
	private String description;
	/**
	 * Start and end times are kept as text exactly as supplied, so they must be parsed before any
	 * comparison or formatting.
	 */
	private String endTimeString;
	private int id;
	/**
	 * Kept as the int received; the class gives its values no meaning.
	 */
	private int isExpired;
	private String logoUrl;
	private String mobileListImg;
	private String rang;
	private String strTimeString;
	private String title;

	public void setBrandId(int brandId) {
		this.brandId = brandId;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getEndTimeString() {
		return endTimeString;
	}

	public void setEndTimeString(String endTimeString) {
		this.endTimeString = endTimeString;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIsExpired() {
		return isExpired;
	}

	public void setIsExpired(int isExpired) {
		this.isExpired = isExpired;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getMobileListImg() {
		return mobileListImg;
	}

	public void setMobileListImg(String mobileListImg) {
		this.mobileListImg = mobileListImg;
	}

	public String getRang() {
		return rang;
	}

	public void setRang(String rang) {
		this.rang = rang;
	}

	public String getStrTimeString() {
		return strTimeString;
	}

	public void setStrTimeString(String strTimeString) {
		this.strTimeString = strTimeString;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
