/*
 * Holds one entry of a brand's activity list as five strings (id, title, firstMName, strDate,
 * endDate), which the brand parser fills from each COUPONLIST element.
 */
package com.altetor.bean.data;

/**
 * 品牌活动列表
 */
public class brandDitailsCOUPONLIST {

	private String endDate;
	private String firstMName;
	/**
	 * id is a string, read there with getString, so numeric IDs arrive as text.
	 */
	private String id;
	private String strDate;
	private String title;

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getFirstMName() {
		return firstMName;
	}

	public void setFirstMName(String firstMName) {
		this.firstMName = firstMName;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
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
