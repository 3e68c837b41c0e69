/*
 * Parses the required COUPONLIST array into userLogoutCouponListBean objects. couponid, id and
 * type are read as ints, and the dates, image and title as strings.
 */
package com.altetor.json.response;

import com.altetor.bean.data.userLogoutCouponListBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class userLogoutJson extends Favour {
	public  ArrayList<userLogoutCouponListBean> userList = new ArrayList<userLogoutCouponListBean>();
	@Override
	public void getData() throws Exception {
		// A missing COUPONLIST or element field throws, and any coupons already appended stay in
		// userList.
		JSONArray arrayJson = new JSONArray(reposonJson.getString("COUPONLIST"));
	 for (int i = 0; i < arrayJson.length(); i++) {
		JSONObject o = arrayJson.getJSONObject(i);
		userLogoutCouponListBean logout = new userLogoutCouponListBean();
		logout.setCouponid(o.getInt("couponid"));
		logout.setEndtime(o.getString("endtime"));
		logout.setId(o.getInt("id"));
		logout.setImg(o.getString("img"));
		logout.setStrattime(o.getString("strattime"));
		logout.setTitle(o.getString("title"));
		logout.setType(o.getInt("type"));
		userList.add(logout);
	}
}
}
