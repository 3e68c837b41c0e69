/*
 * Holds a name, a phone, an address and a boolean frist, each readable and writable. The strings
 * stay null and frist stays false until they are set.
 */
package com.altetor.bean;

/**
 * 物流信息
 */
public class ShiwuMessage {

	private String address;
	private boolean frist;
	private String name;
	private String phone;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public boolean isFrist() {
		return frist;
	}

	public void setFrist(boolean frist) {
		this.frist = frist;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

}
