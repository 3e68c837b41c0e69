/*
 * Holds one detailed record: address, intro, logo, name, open date, phone, and several ids, counts
 * and names as strings, plus an int attention. Values are stored exactly as given, with no parsing
 * or validation. Some fields, such as chainId, childCount and merchantId, have only setters here.
 */
package com.altetor.bean.data;

/**
 * 商场详情
 */
public class MERCHANDETAILSTINFO {

	private String address;
	/**
	 * attention is the only int; every other field is a string.
	 */
	private int attention;
	/**
	 * chainId, cid and merchantId are strings, so compare them with equals rather than ==.
	 */
	private String chainId;
	/**
	 * childCount, mbcnum and mcnum are held as text and must be parsed before any arithmetic.
	 */
	private String childCount;
	private String cid;
	private String cname;
	private String intro;
	private String logoUrl;
	private String mbcnum;
	private String mcnum;
	private String merchantId;
	private String name;
	/**
	 * The open date is kept as the raw string supplied, with no format check.
	 */
	private String openDate;
	private String tel;
	private String tname;
	private String x;
	private String y;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getAttention() {
		return attention;
	}

	public void setAttention(int attention) {
		this.attention = attention;
	}

	public void setChainId(String chainId) {
		this.chainId = chainId;
	}

	public void setChildCount(String childCount) {
		this.childCount = childCount;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getCname() {
		return cname;
	}

	public void setCname(String cname) {
		this.cname = cname;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getLogoUrl() {
		return logoUrl;
	}

	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	public String getMbcnum() {
		return mbcnum;
	}

	public void setMbcnum(String mbcnum) {
		this.mbcnum = mbcnum;
	}

	public String getMcnum() {
		return mcnum;
	}

	public void setMcnum(String mcnum) {
		this.mcnum = mcnum;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getOpenDate() {
		return openDate;
	}

	public void setOpenDate(String openDate) {
		this.openDate = openDate;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public void setX(String x) {
		this.x = x;
	}

	public void setY(String y) {
		this.y = y;
	}

}
