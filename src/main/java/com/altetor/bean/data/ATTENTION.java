/*
 * Holds an icon, an id, a remark, a title and an int type. All five can be set, and all but type
 * can be read back. Fields stay null or zero until set.
 */
package com.altetor.bean.data;

/**
 * 关注
 */
public class ATTENTION {

	private String icon;
	private int id;
	private String remark;
	private String title;
	private int type;

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

}
