/*
 * Holds one coupon entry of a user's list in public fields. Each setter only assigns its field,
 * with no validation or conversion, and counts and dates are kept as the strings given.
 */
package com.altetor.adapter;

public class getCouponListByUserUnit {
	/**
	 * The three capitalised fields are assigned by setCouponType, setCouponName and setCouponLogo
	 * despite the case difference.
	 */
	public String CouponType;
	public String CouponName;
	public String CouponLogo;
	/**
	 * couponId is the only numeric field; every other value stays a string.
	 */
	public int couponId;
	public String strDate;
	public String endDate;
	public String curCount;
	public String couponCount;
	public String couponContent;
	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}
	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	public void setCurCount(String curCount) {
		this.curCount = curCount;
	}
	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
	}
	public void setCouponContent(String couponContent) {
		this.couponContent = couponContent;
	}
	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}
	public void setCouponLogo(String couponLogo) {
		CouponLogo = couponLogo;
	}
	public void setCouponName(String couponName) {
		CouponName = couponName;
	}
	public void setCouponType(String couponType) {
		CouponType = couponType;
	}

}
