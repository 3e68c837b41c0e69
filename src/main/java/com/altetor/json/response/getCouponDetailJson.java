/*
 * Parses a coupon detail response. The COUPONINFO object fills the scalar fields, and the
 * MERCHANTLIST and BRANDLIST arrays are appended to array and brandList. All three keys are
 * required, and a missing one throws and leaves the later parts unparsed. The accessors expose the
 * same fields, and setArray or setBrandList swap the lists that getData appends to.
 */
package com.altetor.json.response;

import com.altetor.bean.data.BRANDLIST;
import com.altetor.bean.data.MERCHANTLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getCouponDetailJson extends Favour {
	private String title;
	private String endDate;
	private String content;
	private String strDate;
	public String id;
	private String imgUrl;
	private String typeFlag;
	public ArrayList<MERCHANTLIST> array = new ArrayList<MERCHANTLIST>();
	public ArrayList<BRANDLIST> brandList = new ArrayList<BRANDLIST>();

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

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getStrDate() {
		return strDate;
	}

	public void setStrDate(String strDate) {
		this.strDate = strDate;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public ArrayList<MERCHANTLIST> getArray() {
		return array;
	}

	public void setArray(ArrayList<MERCHANTLIST> array) {
		this.array = array;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public void setImgUrl(String imgUrl) {
		this.imgUrl = imgUrl;
	}

	public ArrayList<BRANDLIST> getBrandList() {
		return brandList;
	}

	public void setBrandList(ArrayList<BRANDLIST> brandList) {
		this.brandList = brandList;
	}

	@Override
	public void getData() throws Exception {

		JSONObject ciJson = new JSONObject(reposonJson.getString("COUPONINFO"));
		id = ciJson.getString("id");
		title = ciJson.getString("title");
		// Every dash in both date strings becomes a dot, so a value of 1-2-3 is stored as 1.2.3.
		endDate = ciJson.getString("endDate").replace("-", ".");
		strDate = ciJson.getString("strDate").replace("-", ".");
		content = ciJson.getString("content");
		imgUrl = ciJson.getString("imgUrl");

		JSONArray arrayJson = new JSONArray(
				reposonJson.getString("MERCHANTLIST"));
		for (int i = 0; i < arrayJson.length(); i++) {
			JSONObject obj = arrayJson.getJSONObject(i);
			MERCHANTLIST list = new MERCHANTLIST();
			// merchantId is read with getInt, while name and address stay strings. Each merchant
			// entry must carry all three.
			list.setMerchantId(obj.getInt("merchantId"));
			list.setName(obj.getString("name"));
			list.setAddress(obj.getString("address"));

			array.add(list);
		}

		// Read only after the merchant list succeeds. A missing BRANDLIST throws after array has
		// already been filled.
		JSONArray brandListJson = new JSONArray(
				reposonJson.getString("BRANDLIST"));

		for (int i = 0; i < brandListJson.length(); i++) {
			JSONObject obj = brandListJson.getJSONObject(i);

			BRANDLIST list = new BRANDLIST();
			// Each brand entry must provide brandId, name and imgUrl.
			list.setBrandId(obj.getString("brandId"));
			list.setName(obj.getString("name"));
			list.setImgUrl(obj.getString("imgUrl"));
			brandList.add(list);

		}

	}

}
