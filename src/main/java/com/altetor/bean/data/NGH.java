/*
 * Holds one detail record of strings and ints, filled field by field through setters; downType is
 * the only field that also has a getter, and nothing here validates or converts a value.
 */
package com.altetor.bean.data;

/**
 * 内购会详情
 */
public class NGH {

	private String content;
	private String descriptionString;
	/**
	 * The three discount strings are stored separately; nothing here orders them or ties them
	 * together.
	 */
	private String discount1;
	private String discount2;
	private String discount3;
	private String downType;
	private String endTimeString;
	/**
	 * id and isExpired are ints that read as 0 until their setters run, while every string field
	 * stays null until set.
	 */
	private int id;
	private int isExpired;
	private String logoUrl;
	private String review;
	private String strTimeString;
	private String titleString;

	public void setContent(String content) {
		this.content = content;
	}

	public void setDescriptionString(String descriptionString) {
		this.descriptionString = descriptionString;
	}

	public void setDiscount1(String discount1) {
		this.discount1 = discount1;
	}

	public void setDiscount2(String discount2) {
		this.discount2 = discount2;
	}

	public void setDiscount3(String discount3) {
		this.discount3 = discount3;
	}

	public String getDownType() {
		return downType;
	}

	public void setDownType(String downType) {
		this.downType = downType;
	}

	public void setEndTimeString(String endTimeString) {
		this.endTimeString = endTimeString;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIsExpired(int isExpired) {
		this.isExpired = isExpired;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public void setReview(String review) {
		this.review = review;
	}

	public void setStrTimeString(String strTimeString) {
		this.strTimeString = strTimeString;
	}

	public void setTitleString(String titleString) {
		this.titleString = titleString;
	}

}
