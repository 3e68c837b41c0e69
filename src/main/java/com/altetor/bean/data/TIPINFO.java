/*
 * Serializable holder of a tip's ID, text and customer service string, each set and returned
 * unchanged.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 *小知识
 */
public class TIPINFO implements Serializable {
	
    /**
     * Must stay fixed for previously serialized instances to deserialize; altering it causes
     * InvalidClassException.
     */
    private static final long serialVersionUID = -7394203346776512372L;
	private String id;
	private String tipInfo;
	private String customerService;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTipInfo() {
		return tipInfo;
	}
	public void setTipInfo(String tipInfo) {
		this.tipInfo = tipInfo;
	}
	public String getCustomerService() {
		return customerService;
	}
	public void setCustomerService(String customerService) {
		this.customerService = customerService;
	}
	
	
}
