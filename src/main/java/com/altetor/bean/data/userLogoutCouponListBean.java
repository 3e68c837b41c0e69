/*
 * Holds one entry made of the int IDs couponid, id and type, the img and title strings, the start
 * and end time strings, and a boolean kanGuo flag.
 */
package com.altetor.bean.data;

/**
 * 关注消息
 */
public class userLogoutCouponListBean {

	private int couponid;
	private String endtime;
	private int id;
	private String img;
	/**
	 * kanGuo is a primitive boolean, so an entry reads false until setKanGuo(true) is called;
	 * there is no unset state.
	 */
	private boolean kanGuo;
	private String strattime;
	private String title;
	/**
	 * type is a bare int with no constants here, and 0 is both its default and a possible real
	 * value.
	 */
	private int type;

	public int getCouponid() {
		return couponid;
	}

	public void setCouponid(int couponid) {
		this.couponid = couponid;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public boolean isKanGuo() {
		return kanGuo;
	}

	public void setKanGuo(boolean kanGuo) {
		this.kanGuo = kanGuo;
	}

	public void setStrattime(String strattime) {
		this.strattime = strattime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
