/*
 * Holds one record of strings and ints: an id, coupon count, image, intro, name, rank and type
 * fields, plus fcag, flag and hotGrade. Values are stored as given, without validation.
 */
package com.altetor.bean.data;

/**
 * 品牌
 */
public class BRAND {

	private String breandID;
	/**
	 * The count is kept as a string, so it must be parsed before arithmetic and may hold any text
	 * the source supplied.
	 */
	private String couponCount;
	/**
	 * fcag and flag are separate ints, and nothing here links them.
	 */
	private int fcag;
	private int flag;
	/**
	 * No range is enforced; any int is stored.
	 */
	private int hotGrade;
	private String imgUrl;
	private String intro;
	private String name;
	private String rank;
	private String typeId;
	private String typeName;

	public String getBreandID() {
		return breandID;
	}

	public void setBreandID(String breandID) {
		this.breandID = breandID;
	}

	public String getCouponCount() {
		return couponCount;
	}

	public void setCouponCount(String couponCount) {
		this.couponCount = couponCount;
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

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

	public String getTypeName() {
		return typeName;
	}

	public void setTypeName(String typeName) {
		this.typeName = typeName;
	}

}
