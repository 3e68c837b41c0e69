/*
 * Holds a coupon id, a coupon name and a typeFlag as strings, plus an int isExpired. Because the
 * id and the flag are strings, compare them with equals, not ==.
 */
package com.altetor.bean.data;

/**
 * 卡包列表
 */
public class CARDLIST {

	private String couponId;
	private String couponName;
	private int isExpired;
	private String typeFlag;

	public String getCouponId() {
		return couponId;
	}

	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setIsExpired(int isExpired) {
		this.isExpired = isExpired;
	}

	public String getTypeFlag() {
		return typeFlag;
	}

	public void setTypeFlag(String typeFlag) {
		this.typeFlag = typeFlag;
	}

}
