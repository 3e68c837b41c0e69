/*
 * Serializable holder of four strings: address, distance, merchant id and name, set through
 * setters. The fixed serialVersionUID keeps the stream id stable when fields change.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 商场信息
 */
public class MERCHANTINFO implements Serializable {

	private static final long serialVersionUID = 1L;
	private String address;
	private String distance;
	private String merchantId;
	private String name;

	public void setAddress(String address) {
		this.address = address;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public void setName(String name) {
		this.name = name;
	}

}
