/*
 * Mutable bean for one trial-list entry fetched per user, storing each value as given except the
 * start and end dates, whose setters turn every hyphen into a dot.
 */
package com.altetor.bean.data;

/**
 * 获取试用列表
 */
public class getTestListByUser {
	/**
	 * Primitive int, so it reads 0 until setTesterId is called.
	 */
	private int testerId; //试用ID
	private String testerName;//试用名称
	private String strDate;//开始时间
	private String endDate;//结束时间
	private String testereLogo;//图片
	private String vipIntegral;//vip积分
	private String userIntegral;//普通积分
	private String count;//体验总人数
	private String curCount;//当前申请人数
	/**
	 * Independent of testereLogo: each image string has its own setter, and setting one leaves the
	 * other unchanged.
	 */
	private String imgLog;//图片
	public int getTesterId() {
		return testerId;
	}
	public void setTesterId(int testerId) {
		this.testerId = testerId;
	}
	public String getTesterName() {
		return testerName;
	}
	public void setTesterName(String testerName) {
		this.testerName = testerName;
	}
	public String getStrDate() {
		return strDate;
	}
	public void setStrDate(String strDate) {
		// Replaces all hyphens, so "a-b" is stored as "a.b"; null throws NullPointerException
		// since replace runs on the argument.
		this.strDate = strDate.replace("-", ".");
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		// Same rewrite and non-null requirement as setStrDate.
		this.endDate = endDate.replace("-", ".");
	}
	public String getTestereLogo() {
		return testereLogo;
	}
	public void setTestereLogo(String testereLogo) {
		this.testereLogo = testereLogo;
	}
	public String getVipIntegral() {
		return vipIntegral;
	}
	public void setVipIntegral(String vipIntegral) {
		this.vipIntegral = vipIntegral;
	}
	public String getUserIntegral() {
		return userIntegral;
	}
	public void setUserIntegral(String userIntegral) {
		this.userIntegral = userIntegral;
	}
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getCurCount() {
		return curCount;
	}
	public void setCurCount(String curCount) {
		this.curCount = curCount;
	}
	public String getImgLog() {
		return imgLog;
	}
	public void setImgLog(String imgLog) {
		this.imgLog = imgLog;
	}

}
