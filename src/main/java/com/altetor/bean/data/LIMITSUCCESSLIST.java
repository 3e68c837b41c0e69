/*
 * Holds a single phone string with a getter and a setter.
 */
package com.altetor.bean.data;

/**
 * 秒杀成功名单
 */
public class LIMITSUCCESSLIST {

	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
