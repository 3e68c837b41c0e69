/*
 * Holds one coupon list entry. The counts, content, logo, name, price and dates are strings, and
 * couponId and couponType are ints. COUPONINFO keeps its id as a string, so moving ids between the
 * two classes needs a conversion.
 */
package com.altetor.bean.data;

/**
 * 优惠券列表
 */
public class COUPONLIST {

	/**
	 * count, couponCount and curCount are three separate text fields, and nothing here keeps them
	 * consistent.
	 */
	private String count;
	private String couponContent;
	private String couponCount;
	private int couponId;
	private String couponLogo;
	private String couponName;
	private int couponType;
	private String curCount;
	private String endDate;
	/**
	 * The price is text, so the source's formatting is kept; parse it before any arithmetic.
	 */
	private String price;
	private String strDate;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public void setCouponContent(String couponContent) {
		this.couponContent = couponContent;
	}

	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
	}

	public void setCouponId(int couponId) {
		this.couponId = couponId;
	}

	public String getCouponLogo() {
		return couponLogo;
	}

	public void setCouponLogo(String couponLogo) {
		this.couponLogo = couponLogo;
	}

	public String getCouponName() {
		return couponName;
	}

	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}

	public void setCouponType(int couponType) {
		this.couponType = couponType;
	}

	public void setCurCount(String curCount) {
		this.curCount = curCount;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

}
