/*
 * Mutable bean for one row of the trial list, with fields overlapping TESTERINFO's, though the
 * image field here is testereLogo. The two date setters apply the same hyphen-to-dot rewrite, and
 * every other setter stores its value as given.
 */
package com.altetor.bean.data;

/**
 * 超值试用列表
 */
public class TESTERLIST {

	/**
	 * An unset ID reads as 0 because the field is a primitive int.
	 */
	private int testerId;//试用ID
	private String testerName;//试用名称
	private String strDate;//报名开始时间
	private String endDate;//报名结束时间
	private String testereLogo;//试用图片
	private String vipIntegral;//赠送VIP积分
	private String userIntegral;//赠送普通积分
	private String count;//参与人数
	private String curCount;//当前数量
	
	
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
		// Each hyphen becomes a dot, so "x-y-z" is stored as "x.y.z"; a null argument throws
		// NullPointerException.
		this.strDate = strDate.replace("-", ".");
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		// Same conversion and non-null requirement as setStrDate.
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
	
	
}
