/*
 * Parses a response that may carry a message and a user record. getData copies MSG into Message
 * and builds a UserInfoAction from the string-encoded USERINFO object.
 */
package com.altetor.json.response;

import com.altetor.bean.data.UserInfoAction;

import org.json.JSONObject;

public class downCouponInfoJson extends Favour {
	 public String Message;
	 
	 public  UserInfoAction user;

	@Override
	public void getData() throws Exception {
		if(reposonJson.has("MSG")){
			 Message=reposonJson.getString("MSG");
		}
		// Every key read below must exist in USERINFO, or JSONException leaves getData and
		// setJson. In that case user is already assigned but only partly filled.
		if(reposonJson.has("USERINFO")){
			user=new UserInfoAction();
			JSONObject uJson=new JSONObject(reposonJson.getString("USERINFO"));
			user.setHeadImage(uJson.getString("headImg"));
			user.setBrithDay(uJson.getString("birthday"));
			user.setEmail(uJson.getString("email"));
			user.setImei(uJson.getString("imei"));
			user.setIntegral(uJson.getString("integral"));
			user.setName(uJson.getString("name"));
			user.setPhoneno(uJson.getString("phoneno"));
			user.setStatus(uJson.getString("status"));
			user.setUid(uJson.getString("uid"));
			user.setVip(uJson.getString("vip"));
			user.setSex(uJson.getString("sex"));
		}
	}
}
