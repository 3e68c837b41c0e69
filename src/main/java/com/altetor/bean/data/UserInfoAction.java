/*
 * Mutable user profile of thirteen string fields, each initialised to the empty string, so a fresh
 * instance never returns null from a getter until a setter stores null. Setters accept any value
 * without checks or conversion.
 */
package com.altetor.bean.data;

/**
 * 用户信息
 */
public class UserInfoAction {

	/**
	 * The empty-string defaults let callers compare with "" or call string methods without a null
	 * check on an object that has not been filled yet.
	 */
	private String brithDay = "";
	private String email = "";
	private String endDate = "";
	private String headImage = "";
	private String imei = "";
	private String integral = "";
	private String name = "";
	/**
	 * passWord holds exactly the text that was set, with no transformation.
	 */
	private String passWord = "";
	private String phoneno = "";
	private String sex = "";
	/**
	 * status, vip and integral are kept as text, not as numbers or flags, so callers compare
	 * strings such as "0" and "1" rather than ints.
	 */
	private String status = "";
	private String uid = "";
	private String vip = "";

	public String getBrithDay() {
		return brithDay;
	}

	public void setBrithDay(String brithDay) {
		this.brithDay = brithDay;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getHeadImage() {
		return headImage;
	}

	public void setHeadImage(String headImage) {
		this.headImage = headImage;
	}

	public String getImei() {
		return imei;
	}

	public void setImei(String imei) {
		this.imei = imei;
	}

	public String getIntegral() {
		return integral;
	}

	public void setIntegral(String integral) {
		this.integral = integral;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassWord() {
		return passWord;
	}

	public void setPassWord(String passWord) {
		this.passWord = passWord;
	}

	public String getPhoneno() {
		return phoneno;
	}

	public void setPhoneno(String phoneno) {
		this.phoneno = phoneno;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

}
