/*
 * Parses a merchant detail response: MERCHANTINFO into one MERCHANDETAILSTINFO bean, and the
 * COUPONLIST array into a new list of MERCHANTCOUPONLIST beans. Both parts are required, and the
 * merchant is read first, so a missing key there throws before any coupon is read.
 */
package com.altetor.json.response;

import com.altetor.bean.data.MERCHANDETAILSTINFO;
import com.altetor.bean.data.MERCHANTCOUPONLIST;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class getMerchantDetailJsonNew extends Favour {
	public MERCHANDETAILSTINFO merchantInfo;
	/**
	 * Replaced with a new list on each getData call, not appended to.
	 */
	public ArrayList<MERCHANTCOUPONLIST> array;
	/** The COUPON_TYPE of the request this answers (0 whole mall, 1 brand activities). */
	public int couponType;
	@Override
	public void getData() throws Exception {
		JSONObject mer = new JSONObject(reposonJson.getString("MERCHANTINFO"));
		merchantInfo = new MERCHANDETAILSTINFO();
		merchantInfo.setName(mer.getString("name"));
		merchantInfo.setMerchantId(mer.getString("merchantId"));
		merchantInfo.setTname(mer.getString("tname"));
		merchantInfo.setLogoUrl(mer.getString("logoUrl"));
		// The "openTime" key is stored with setOpenDate.
		merchantInfo.setOpenDate(mer.getString("openTime"));
		merchantInfo.setIntro(mer.getString("intro"));
		merchantInfo.setAddress(mer.getString("address"));
		merchantInfo.setTel(mer.getString("tel"));
		merchantInfo.setChildCount(mer.getString("childCount"));
		merchantInfo.setChainId(mer.getString("chainId"));
		merchantInfo.setCid(mer.getString("cid"));
		merchantInfo.setCname(mer.getString("cname"));
		merchantInfo.setMbcnum(mer.getString("mbcnum"));
		merchantInfo.setMcnum(mer.getString("mcnum"));
		merchantInfo.setX(mer.getString("x"));
		merchantInfo.setY(mer.getString("y"));
		// attention is read as an int; every other merchant field stays a string.
		merchantInfo.setAttention(mer.getInt("attention"));
		array = new ArrayList<MERCHANTCOUPONLIST>();
		JSONArray arrayJson = new JSONArray(reposonJson.getString("COUPONLIST"));
		for(int i=0;i<arrayJson.length();i++){
			JSONObject json = arrayJson.getJSONObject(i);
			MERCHANTCOUPONLIST coupon = new MERCHANTCOUPONLIST();
			// The coupon id comes as text and must parse as an int, so "15" gives 15 and a
			// non-numeric value throws.
			coupon.setId(Integer.parseInt(json.getString("id")));
			coupon.setTitle(json.getString("title"));
			coupon.setRecTitle(json.getString("recTitle"));
			coupon.setIcon(json.getString("icon"));
			coupon.setStrDate(json.getString("strDate"));
			coupon.setEndDate(json.getString("endDate"));
			coupon.setEndDays(json.getString("endDays"));
			array.add(coupon);
		}
	}

}
