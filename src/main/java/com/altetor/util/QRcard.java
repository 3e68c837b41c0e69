/*
 * Holds seven strings, adr, email, name, org, qrInfo, tel and til, each stored by its setter
 * without checks; only adr has a getter.
 */
package com.altetor.util;

/**
 * 二维码名片
 */
public class QRcard {

	private String adr;
	private String email;
	private String name;
	private String org;
	private String qrInfo;
	private String tel;
	private String til;

	public String getAdr() {
		return adr;
	}

	public void setAdr(String adr) {
		this.adr = adr;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOrg(String org) {
		this.org = org;
	}

	public void setQrInfo(String qrInfo) {
		this.qrInfo = qrInfo;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTil(String til) {
		this.til = til;
	}

}
