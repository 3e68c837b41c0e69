/*
 * Builds the second password-recovery request. The phone number, the code and the new password go
 * into getARGS with the IMEI, source and version, and getJson places them beside the getFavour
 * value for getBackPwd2. The endpoint comes from NetData, and the request is never cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getBackPwd2Action extends Action {


	String uid;
	/**
	 * Hides the inherited phone field, so the number passed to the constructor is the one sent.
	 */
	String phone;
	String pwcode;
	String passwd;
	

	public getBackPwd2Action(UserInfoAction userinfoaction,String phone,String pwcode,String passwd) {
		super(userinfoaction);
		this.pwcode=pwcode;
		this.passwd=passwd;
		this.phone=phone;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getBackPwd2Action;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			jo.put(NetData.FAVOUR, getFavour("getBackPwd2", NetData.version));
			jo.put(NetData.ARGS, getARGS());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo.toString();
	}

	public JSONObject getARGS() {
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			jo.put(NetData.PHONENO,phone);
			jo.put(NetData.IMEI, imei);
			jo.put(NetData.FROM, NetData.from);
			jo.put(NetData.VERSION, NetData.version);
			jo.put("PWCODE", pwcode);
			jo.put("PASSWORD", passwd);
			jo.put("UID", uid);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}

}
