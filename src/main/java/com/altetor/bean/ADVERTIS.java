/*
 * Holds two strings, img and webUrl, each with its own getter and setter.
 */
package com.altetor.bean;

/**
 * 广告
 */
public class ADVERTIS {

	private String img;
	private String webUrl;

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getWebUrl() {
		return webUrl;
	}

	public void setWebUrl(String webUrl) {
		this.webUrl = webUrl;
	}

}
