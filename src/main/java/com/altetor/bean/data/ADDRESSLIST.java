/*
 * Holds one address record as strings: name, mobile and tel numbers, street address, postcode,
 * province and city names and codes, an id and a default marker. Every field starts as an empty
 * string, so getters return "" rather than null unless a setter is given null.
 */
package com.altetor.bean.data;

/**
 * 收货地址
 */
public class ADDRESSLIST {

	private String address = "";
	private String addRessid = "";
	private String cityCode = "";
	private String cityName = "";
	/**
	 * This is text rather than a boolean, so callers compare it against whatever string the source
	 * uses.
	 */
	private String defaultAdress = "";
	private String mobile = "";
	private String name = "";
	private String postCode = "";
	/**
	 * The codes are strings, so leading zeros survive and no numeric range is enforced.
	 */
	private String provinceCode = "";
	private String provinceName = "";
	private String tel = "";

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getAddRessid() {
		return addRessid;
	}

	public void setAddRessid(String addRessid) {
		this.addRessid = addRessid;
	}

	public String getCityCode() {
		return cityCode;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getDefaultAdress() {
		return defaultAdress;
	}

	public void setDefaultAdress(String defaultAdress) {
		this.defaultAdress = defaultAdress;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPostCode() {
		return postCode;
	}

	public void setPostCode(String postCode) {
		this.postCode = postCode;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

}
