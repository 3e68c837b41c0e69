/*
 * Serializable question record holding a title, three option strings each paired with a message
 * string, and a surefire value, all stored and returned as given by plain accessors.
 */
package com.altetor.bean.data;

import java.io.Serializable;

/**
 * 答题必过题目
 */
public class QUESTIONINFO implements Serializable {
	
    /**
     * Fixed version number for Java serialization; changing it makes previously serialized
     * instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5621927273097131817L;
    
	private String id;
	private String title;
	private String optOne;
	private String oneMsg;
	private String optTwo;
	private String twoMsg;
	/**
	 * The accessors for this field are getPotThree and setPotThree, so code that reads or fills
	 * the third option must use those names.
	 */
	private String potThree;
	private String threeMsg;
	private String surefire;
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getOptOne() {
		return optOne;
	}
	public void setOptOne(String optOne) {
		this.optOne = optOne;
	}
	public String getOneMsg() {
		return oneMsg;
	}
	public void setOneMsg(String oneMsg) {
		this.oneMsg = oneMsg;
	}
	public String getOptTwo() {
		return optTwo;
	}
	public void setOptTwo(String optTwo) {
		this.optTwo = optTwo;
	}
	public String getTwoMsg() {
		return twoMsg;
	}
	public void setTwoMsg(String twoMsg) {
		this.twoMsg = twoMsg;
	}
	public String getPotThree() {
		return potThree;
	}
	public void setPotThree(String potThree) {
		this.potThree = potThree;
	}
	public String getThreeMsg() {
		return threeMsg;
	}
	public void setThreeMsg(String threeMsg) {
		this.threeMsg = threeMsg;
	}
	public String getSurefire() {
		return surefire;
	}
	public void setSurefire(String surefire) {
		this.surefire = surefire;
	}
	
}
