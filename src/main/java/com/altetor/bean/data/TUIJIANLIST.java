/*
 * Mutable holder for one entry that mixes string fields (dates, names, coupon, logo, icon, review,
 * order number, remaining time) with int fields (hotGrade, id, itemID, itemType, nghId). Each
 * value passes through its setter unchanged, and no field is checked.
 */
package com.altetor.bean.data;

/**
 * 推荐列表
 */
public class TUIJIANLIST {

	private String coupon;
	/**
	 * startDate, endDate and remainTime are separate strings; nothing here parses them or keeps
	 * remainTime consistent with the two dates.
	 */
	private String endDate;
	private String firstMName;
	/**
	 * The int fields read as 0 when never set, so a caller cannot tell a real 0 from a missing
	 * value.
	 */
	private int hotGrade;
	private String icon;
	private int id;
	private int itemID;
	/**
	 * itemType is a bare int with no named constants here; what its values mean, and how itemID
	 * and nghId relate to it, is settled by the code that sets and reads them.
	 */
	private int itemType;
	private String logo;
	private int nghId;
	private String orderNum;
	private String remainTime;
	private String review;
	private String startDate;
	private String title;

	public void setCoupon(String coupon) {
		this.coupon = coupon;
	}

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

	public int getHotGrade() {
		return hotGrade;
	}

	public void setHotGrade(int hotGrade) {
		this.hotGrade = hotGrade;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getItemID() {
		return itemID;
	}

	public void setItemID(int itemID) {
		this.itemID = itemID;
	}

	public int getItemType() {
		return itemType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public String getLogo() {
		return logo;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setNghId(int nghId) {
		this.nghId = nghId;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setRemainTime(String remainTime) {
		this.remainTime = remainTime;
	}

	public void setReview(String review) {
		this.review = review;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
