/*
 * Serializable holder for one merchant entry; CharacterMerchantListAdapter reads only its name.
 * Most fields are strings, while fcag, flag, hotGrade and merchantId are ints. The pinyin string
 * is stored beside the name, and any sorting or grouping by it is left to callers.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 商场列表
 */
public class MERCHANTLIST implements Serializable {

	/**
	 * Set explicitly, so serialized forms keep the same id when fields are added or removed.
	 */
	private static final long serialVersionUID = 1L;
	private String address;
	private String aname;
	private String couponCount;
	/**
	 * distance is text, so units and rounding are whatever the source supplied; parse it before
	 * comparing.
	 */
	private String distance;
	private int fcag;
	private int flag;
	private int hotGrade;
	private String logoUrl;
	/**
	 * merchantId is an int here but a string in MERCHANTINFO and MERCHANDETAILSTINFO, so passing
	 * ids between them needs a conversion.
	 */
	private int merchantId;
	private String name;
	private String pinyin;
	private String tname;
	private String x;
	private String y;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAname() {
		return aname;
	}

	public void setAname(String aname) {
		this.aname = aname;
	}

	public String getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
	}

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public int getFcag() {
		return fcag;
	}

	public void setFcag(int fcag) {
		this.fcag = fcag;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public int getHotGrade() {
		return hotGrade;
	}

	public void setHotGrade(int hotGrade) {
		this.hotGrade = hotGrade;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public int getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(int merchantId) {
		this.merchantId = merchantId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getX() {
		return x;
	}

	public void setX(String x) {
		this.x = x;
	}

	public String getY() {
		return y;
	}

	public void setY(String y) {
		this.y = y;
	}

}
