/*
 * Plain data holder with a private field, a getter and a setter for each of seven values. It does
 * no parsing or validation. Each int field starts at 0 and each String field starts at null until
 * a setter runs.
 */
package com.altetor.json.response;

public class UserIntegra {

	private int id;
	private int userId;
	private int isFlag;
	private String comForm;
	private int integralCount;
	private String recDate;
	private int fromFlag;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public int getIsFlag() {
		return isFlag;
	}

	public void setIsFlag(int isFlag) {
		this.isFlag = isFlag;
	}

	public String getComForm() {
		return comForm;
	}

	public void setComForm(String comForm) {
		this.comForm = comForm;
	}

	public int getIntegralCount() {
		return integralCount;
	}

	public void setIntegralCount(int integralCount) {
		this.integralCount = integralCount;
	}

	public String getRecDate() {
		return recDate;
	}

	public void setRecDate(String recDate) {
		this.recDate = recDate;
	}

	public int getFromFlag() {
		return fromFlag;
	}

	public void setFromFlag(int fromFlag) {
		this.fromFlag = fromFlag;
	}

}
