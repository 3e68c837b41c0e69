/*
 * Turns the reply held in the inherited reposonJson into brand fields, a list of activity entries
 * and one coupon, all in a single getData call. BRANDINFO, COUPONLIST and COUPONINFO are each read
 * as text and parsed again as JSON, in that order. getData must run before the getters, which
 * otherwise return null or 0, and a missing key stops parsing with a JSONException.
 */
package com.altetor.json.response;

import com.altetor.bean.data.COUPONINFO;
import com.altetor.bean.data.brandDitailsCOUPONLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Parses one brand's detail (BRANDINFO), its activity list (COUPONLIST) and its coupon
 * (COUPONINFO).
 */
public class getBrandByIdJson extends Favour {
	private String name;
	private String imgUrl;
	private String intro;
	private String typeName;
	private int attention;
	private String bcount;
	private String mcount;
	public ArrayList<brandDitailsCOUPONLIST> list;
	public COUPONINFO couponInfo;
	/** The COUPON_TYPE of the request this answers (1 brand activities, 0 store-wide). */
	public int couponType;

	@Override
	public void getData() throws Exception {
		// A failure on this first section leaves every field, including list and couponInfo, as it
		// was after any earlier call.
		JSONObject brand = new JSONObject(reposonJson.getString("BRANDINFO"));
		name = brand.getString("name");
		imgUrl = brand.getString("imgUrl");
		intro = brand.getString("intro");
		typeName = brand.getString("typeName");
		attention = brand.getInt("attention");
		bcount = brand.getString("bcount");
		mcount = brand.getString("mcount");
		// A fresh list replaces the old one before the array is read, so a repeated getData never
		// appends to earlier results; if parsing stops midway, the list holds only the entries
		// read so far.
		list = new ArrayList<brandDitailsCOUPONLIST>();
		// Entries keep the array's order, and an empty array yields an empty list, not null.
		JSONArray arrayJson = new JSONArray(reposonJson.getString("COUPONLIST"));
		for (int i = 0; i < arrayJson.length(); i++) {
			JSONObject json = arrayJson.getJSONObject(i);
			brandDitailsCOUPONLIST coupon = new brandDitailsCOUPONLIST();
			coupon.setId(json.getString("id"));
			coupon.setTitle(json.getString("title"));
			coupon.setFirstMName(json.getString("firstMName"));
			coupon.setStrDate(json.getString("strDate"));
			coupon.setEndDate(json.getString("endDate"));
			list.add(coupon);
		}
		// Parsed after the list, so a reply without COUPONINFO still fills the brand fields and
		// the list before the exception, while couponInfo keeps its previous value.
		JSONObject coupon = new JSONObject(reposonJson.getString("COUPONINFO"));
		couponInfo = new COUPONINFO();
		couponInfo.setCouponId(coupon.getString("couponId"));
		couponInfo.setCouponName(coupon.getString("couponName"));
	}

	public String getName() {
		return name;
	}

	public String getImgUrl() {
		return imgUrl;
	}

	public String getIntro() {
		return intro;
	}

	public String getTypeName() {
		return typeName;
	}

	public int getAttention() {
		return attention;
	}

	public void setAttention(int attention) {
		this.attention = attention;
	}

	public String getBcount() {
		return bcount;
	}

	public void setBcount(String bcount) {
		this.bcount = bcount;
	}

	public String getMcount() {
		return mcount;
	}

	public void setMcount(String mcount) {
		this.mcount = mcount;
	}
}
