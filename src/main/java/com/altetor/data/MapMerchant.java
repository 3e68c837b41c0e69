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
	private double x;
	private double y;

	public String getAdress() {
		return adress;
	}

	public String getMarchantId() {
		return marchantId;
	}

	public String getTitle() {
		return title;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

}
