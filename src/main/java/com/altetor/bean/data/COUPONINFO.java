/*
 * Serializable holder for one coupon's details, all kept as strings: id, name, content, type,
 * current count, start and end dates, image id, image URL, review and typeFlag. Since every field
 * is a String, default serialization covers the whole object.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 优惠券信息
 */
public class COUPONINFO implements Serializable {

	/**
	 * Pinned to 1 so the stream id stays the same when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	private String couponContent;
	private String couponId;
	private String couponName;
	private String couponType;
	/**
	 * The current count is text, so parse it before comparing or computing with it.
	 */
	private String curCount;
	private String endDate;
	private String imageId;
	private String imgUrl;
	private String review;
	/**
	 * strDate and endDate are stored as given, with no check that one comes before the other.
	 */
	private String strDate;
	private String typeFlag;

	public String getCouponContent() {
		return couponContent;
	}

	public void setCouponContent(String couponContent) {
		this.couponContent = couponContent;
	}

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

	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public String getCurCount() {
		return curCount;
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

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public String getReview() {
		return review;
	}

	public void setReview(String review) {
		this.review = review;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getTypeFlag() {
		return typeFlag;
	}

	public void setTypeFlag(String typeFlag) {
		this.typeFlag = typeFlag;
	}

}
