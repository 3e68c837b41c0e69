/*
 * Mutable bean for one trial's details: name, signup window, images, point rewards, counts, report
 * verification content, review and rules. Accessors store values as given, except the signup start
 * and end setters, which turn each hyphen into a dot before storing.
 */
package com.altetor.bean.data;

/**
 * 超值试用信息
 */
public class TESTERINFO {
	/**
	 * Primitive int, so an instance whose setter was never called reports 0 rather than null.
	 */
	private int testerId;//试用ID
	private String testerName;//试用名称
	private String strDate;//报名开始时间
	private String endDate;//报名结束时间
	private String testerLogo;//试用图片
	private String vipIntegral;//赠送VIP积分
	private String userIntegral;//赠送普通积分
	private String count;//参与人数
	private String curCount;//当前数量
	/**
	 * Stored exactly as passed; it does not go through the hyphen-to-dot conversion applied to
	 * strDate and endDate.
	 */
	private String lastEndDate;//报名结束(时间戳字符串)
	private String mobileContent;//提交报告时所需求的验证内容
	private String review;//评论
	private String imageUrl;//需要评论的图片
	private String regulations;//规则
	
	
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
		// Every hyphen is replaced, so "a-b" becomes "a.b"; passing null throws
		// NullPointerException since replace runs on the argument.
		this.strDate = strDate.replace("-", ".");
	}
	public String getEndDate() {
		return endDate;
	}
	public void setEndDate(String endDate) {
		// Same rewrite as setStrDate, with the same requirement that the argument is not null.
		this.endDate = endDate.replace("-", ".");
	}
	public String getTesterLogo() {
		return testerLogo;
	}
	public void setTesterLogo(String testerLogo) {
		this.testerLogo = testerLogo;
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
	public String getLastEndDate() {
		return lastEndDate;
	}
	public void setLastEndDate(String lastEndDate) {
		this.lastEndDate = lastEndDate;
	}
	public String getMobileContent() {
		return mobileContent;
	}
	public void setMobileContent(String mobileContent) {
		this.mobileContent = mobileContent;
	}
	public String getReview() {
		return review;
	}
	public void setReview(String review) {
		this.review = review;
	}
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
	public String getRegulations() {
		return regulations;
	}
	public void setRegulations(String regulations) {
		this.regulations = regulations;
	}
	
	
}
