/*
 * Holds one entry with an int id, a title, a recTitle, an icon, and start date, end date and
 * endDays as strings.
 */
package com.altetor.bean.data;

/**
 * 商场活动列表
 */
public class MERCHANTCOUPONLIST {

	private String endDate;
	/**
	 * endDays is stored separately from endDate, and nothing here derives one from the other, so
	 * the two can disagree.
	 */
	private String endDays;
	private String icon;
	private int id;
	private String recTitle;
	private String strDate;
	private String title;

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setEndDays(String endDays) {
		this.endDays = endDays;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRecTitle() {
		return recTitle;
	}

	public void setRecTitle(String recTitle) {
		this.recTitle = recTitle;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
