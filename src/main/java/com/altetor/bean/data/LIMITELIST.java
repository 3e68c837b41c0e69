/*
 * Mutable bean for one entry in the experience list: merchant, schedule, counts, images and point
 * rewards, all held as strings. Most setters store their argument unchanged. The start and end
 * date setters rewrite each hyphen to a dot, so their getters return the dotted form rather than
 * the raw input.
 */
package com.altetor.bean.data;

/**
 * 超值体验列表
 */
public class LIMITELIST {

	private String limitId;//体验ID
	private String limitName; //体验名称
	private String merchantId; //商家ID
	private String merchantName;// 商家名称 
	private String strDate; //开始时间
	private String endDate; //结束时间
	/**
	 * This and the other count fields are strings, so comparing or summing them needs the caller
	 * to parse them first; no field is checked against another.
	 */
	private String mobileCount; //限制数量 
	private String recommendTitle; //多余名额推荐标题
	private String rregulations; //体验规则
	private String nerImgUrl1; //轮播图
	private String curCount;//当前数量
	private String count; //参与人数
	private String acount; //访问人数 
	private String state; //活动状态
	private String vip;     //赠送VIP积分
	/**
	 * Unlike strDate, this value is stored untouched, so it keeps any hyphens it arrives with.
	 */
	private String lastStrDate;   //开始时间(时间戳字符串格式)
	private String putong;  //赠送普通积分
	

	public String getLimitId() {
		return limitId;
	}

	public void setLimitId(String limitId) {
		this.limitId = limitId;
	}

	public String getLimitName() {
		return limitName;
	}

	public void setLimitName(String limitName) {
		this.limitName = limitName;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {

		// replace swaps every hyphen, not just the first, so "a-b-c" is stored as "a.b.c"; a null
		// argument throws NullPointerException because replace is called on it.
		this.strDate =strDate.replace("-", ".");
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
	
		// Same conversion as setStrDate: each hyphen becomes a dot before storing, and null is
		// rejected with a NullPointerException.
		this.endDate = endDate.replace("-", ".");
	}

	public String getMobileCount() {
		return mobileCount;
	}

	public void setMobileCount(String mobileCount) {
		this.mobileCount = mobileCount;
	}

	public String getRecommendTitle() {
		return recommendTitle;
	}

	public void setRecommendTitle(String recommendTitle) {
		this.recommendTitle = recommendTitle;
	}

	public String getRregulations() {
		return rregulations;
	}

	public void setRregulations(String rregulations) {
		this.rregulations = rregulations;
	}

	public String getNerImgUrl1() {
		return nerImgUrl1;
	}

	public void setNerImgUrl1(String nerImgUrl1) {
		this.nerImgUrl1 = nerImgUrl1;
	}

	public String getCurCount() {
		return curCount;
	}

	public void setCurCount(String curCount) {
		this.curCount = curCount;
	}

	

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getAcount() {
		return acount;
	}

	public void setAcount(String acount) {
		this.acount = acount;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}


	public String getLastStrDate() {
		return lastStrDate;
	}

	public void setLastStrDate(String lastStrDate) {
		this.lastStrDate = lastStrDate;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPutong() {
		return putong;
	}

	public void setPutong(String putong) {
		this.putong = putong;
	}   
	
}
