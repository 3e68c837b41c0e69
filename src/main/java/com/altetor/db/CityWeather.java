/*
 * Stores one string, city_numString, through a setter; there is no getter.
 */
package com.altetor.db;

/**
 * 城市
 */
public class CityWeather {

	private String city_numString;

	public void setCity_numString(String city_numString) {
		this.city_numString = city_numString;
	}

}
