/*
 * Serializable record of a place for a map: title, adress text, marchantId and two double
 * coordinates x and y, each stored as given and returned unchanged.
 */
package com.altetor.data;

import java.io.Serializable;

/**
 * 地图商场
 */
public class MapMerchant implements Serializable {

	private static final long serialVersionUID = 1L;
	private String adress;
	private String marchantId;
	private String title;
	/**
	 * x and y read as 0.0 until set; nothing here checks their range or fixes which one is
	 * latitude.
	 */
	private double x;
	private double y;

	public String getAdress() {
		return adress;
	}

	public void setAdress(String adress) {
		this.adress = adress;
	}

	public String getMarchantId() {
		return marchantId;
	}

	public void setMarchantId(String marchantId) {
		this.marchantId = marchantId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public double getX() {
		return x;
	}

	public void setX(double x) {
		this.x = x;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

}
