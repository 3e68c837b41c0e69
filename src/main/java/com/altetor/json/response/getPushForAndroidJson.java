/*
 * Reads an optional CLIENTPUSHINFO object into fields for one push message: its id, push type,
 * item type, item id, link, end date and title. Without that key getData leaves every field
 * unchanged, so itemType stays -1 on a fresh instance.
 */
package com.altetor.json.response;

import android.content.Context;

import org.json.JSONObject;

public class getPushForAndroidJson extends Favour{
	private String id;// id
	private int pushType;// 推送类型
	/**
	 * -1 marks that no push has been read; a parsed push overwrites it.
	 */
	private int itemType = -1;// 促销类型
	private int itemid;// 绑定商家或者品牌的ID
	private String itemLink;// 链接
	private String endDate;// 结束时间
	private String title;// 标题
	Context mContext;
	
	public Context getmContext() {
		return mContext;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public int getPushType() {
		return pushType;
	}
	
	public void setPushType(int pushType) {
		this.pushType = pushType;
	}
	
	public int getItemType() {
		return itemType;
	}
	
	public void setItemType(int itemType) {
		this.itemType = itemType;
	}
	
	public int getItemId() {
		return itemid;
	}
	
	public void setItemId(int itemId) {
		this.itemid = itemId;
	}
	
	public String getItemLink() {
		return itemLink;
	}
	
	public void setItemLink(String itemLink) {
		this.itemLink = itemLink;
	}
	
	/**
	 * Returns endDate; the accessor pair is spelled "EndData".
	 */
	public String getEndData() {
		return endDate;
	}
	
	public void setEndData(String endData) {
		this.endDate = endData;
	}
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	@Override
	public void getData() throws Exception {
		// The whole push is skipped when the key is absent; no exception is thrown.
		if(reposonJson.has("CLIENTPUSHINFO")){
			JSONObject obj = new JSONObject(reposonJson.getString("CLIENTPUSHINFO"));
			// The fields are set in order, so a missing key part way through throws and leaves the
			// earlier ones updated.
			id = obj.getString("id");
			pushType = obj.getInt("pushType");
			itemType = obj.getInt("itemType");
			// The JSON key is lowercase "itemid".
			itemid = obj.getInt("itemid");
			itemLink = obj.getString("itemLink");
			endDate = obj.getString("endDate");
			title = obj.getString("title");
		}
	}

}
