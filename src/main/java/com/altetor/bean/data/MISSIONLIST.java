/*
 * Serializable holder of five string fields, each set and read through plain getters and setters
 * with no checks or conversion.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 任务列表
 */
public class MISSIONLIST implements Serializable {

	/**
	 * A fixed value keeps instances serialized earlier loadable as long as the fields stay
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String describe;
	private String ico_url;
	/**
	 * Kept as a string rather than a number, so whatever text is supplied is stored unparsed and
	 * callers must convert it themselves.
	 */
	private String miss_integral;
	private String missionid;
	private String title;

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getIco_url() {
		return ico_url;
	}

	public void setIco_url(String ico_url) {
		this.ico_url = ico_url;
	}

	public String getMiss_integral() {
		return miss_integral;
	}

	public void setMiss_integral(String miss_integral) {
		this.miss_integral = miss_integral;
	}

	public String getMissionid() {
		return missionid;
	}

	public void setMissionid(String missionid) {
		this.missionid = missionid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
