/*
 * Serializable holder of an address, a name and two double map coordinates, mapx and mapy, which
 * are set and read only through plain accessors with no checks or logic.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 内购会门店
 */
public class MILST implements Serializable {

	/**
	 * A fixed value keeps instances serialized earlier readable as long as later field changes
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String address;
	private double mapx;
	private double mapy;
	private String name;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public double getMapx() {
		return mapx;
	}

	public void setMapx(double mapx) {
		this.mapx = mapx;
	}

	public double getMapy() {
		return mapy;
	}

	public void setMapy(double mapy) {
		this.mapy = mapy;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
