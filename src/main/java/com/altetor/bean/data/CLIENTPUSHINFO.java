/*
 * Write-only holder in this class: the end date, id, image, item id, item link, item type and
 * title each have a setter. itemid and itemType are ints, while id is a string.
 */
package com.altetor.bean.data;

/**
 * 推送信息
 */
public class CLIENTPUSHINFO {

	private String endDate;
	private String id;
	private String img;
	private int itemid;
	private String itemLink;
	private int itemType;
	private String title;

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setItemid(int itemid) {
		this.itemid = itemid;
	}

	public void setItemLink(String itemLink) {
		this.itemLink = itemLink;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
