/*
 * Holds headerImg, an int id and a name, all stored through setters, with no getters and no
 * checks.
 */
package com.altetor.bean.data;

/**
 * 晒单用户
 */
public class USERINFO {

	private String headerImg;
	private int id;
	private String name;

	public void setHeaderImg(String headerImg) {
		this.headerImg = headerImg;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

}
