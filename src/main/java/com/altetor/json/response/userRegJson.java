/*
 * Reads the required USERINFO object of a registration reply into a new UserInfoAction. It also
 * keeps the phoneno and passWd strings in separate fields.
 */
package com.altetor.json.response;

import com.altetor.bean.data.UserInfoAction;

import org.json.JSONObject;

/**
 *@description 用户注册
 */
public class userRegJson extends Favour {

	public UserInfoAction user;
    public String phoneNO;
    public String passWd;
	@Override
	public void getData() throws Exception {

		JSONObject uJson = new JSONObject(reposonJson.getString("USERINFO"));
		
		// These are read first, so a missing phoneno or passWd throws before user is replaced.
		phoneNO = uJson.getString("phoneno");
		passWd = uJson.getString("passWd");
		
		user = new UserInfoAction();
		user.setBrithDay(uJson.getString("birthday"));
		user.setEmail(uJson.getString("email"));
		user.setImei(uJson.getString("imei"));
		user.setIntegral(uJson.getString("integral"));
		user.setName(uJson.getString("name"));
		user.setPhoneno(uJson.getString("phoneno"));
		user.setUid(uJson.getString("uid"));
		user.setVip(uJson.getString("vip"));
	}

}
