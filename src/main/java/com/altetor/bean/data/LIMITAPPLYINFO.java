/*
 * Mutable record of one application for a limited experience slot, with seven string fields, each
 * read and written through a plain getter and setter that store the value as given.
 */
package com.altetor.bean.data;

/**
 * 申请体验名额信息
 */
public class LIMITAPPLYINFO {
	private String id;
	private String limitMobileId; 
	private String webUserId;
	private String recDate;
	/**
	 * Kept as text with no parsing or range check, so any value the source supplies, including
	 * null, is stored.
	 */
	private String limitState;
	private String limitDate;
	private String message;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLimitMobileId() {
		return limitMobileId;
	}

	public void setLimitMobileId(String limitMobileId) {
		this.limitMobileId = limitMobileId;
	}

	public String getWebUserId() {
		return webUserId;
	}

	public void setWebUserId(String webUserId) {
		this.webUserId = webUserId;
	}

	public String getRecDate() {
		return recDate;
	}

	public void setRecDate(String recDate) {
		this.recDate = recDate;
	}

	public String getLimitState() {
		return limitState;
	}

	public void setLimitState(String limitState) {
		this.limitState = limitState;
	}

	public String getLimitDate() {
		return limitDate;
	}

	public void setLimitDate(String limitDate) {
		this.limitDate = limitDate;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
