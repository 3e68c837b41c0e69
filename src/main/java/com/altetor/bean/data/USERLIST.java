/*
 * Holds a name and a user ID as strings; only the name has a getter.
 */
package com.altetor.bean.data;

/**
 * 用户列表
 */
public class USERLIST {

	private String name;
	private String userId;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

}
