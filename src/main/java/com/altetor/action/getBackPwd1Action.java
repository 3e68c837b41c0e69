/*
 * Builds the first password-recovery request, sending the phone number that was passed in along
 * with the device IMEI, the source and the protocol version. getJson places the getARGS object
 * beside the getFavour value for getBackPwd1. The endpoint comes from NetData, and nothing is
 * cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getBackPwd1Action extends Action {
	/**
	 * Hides the inherited phone field, so getARGS sends the number passed to the constructor, not
	 * the stored user's.
	 */
	private String phone;

	public getBackPwd1Action(UserInfoAction userinfoaction, String phone) {
		super(userinfoaction);
		this.phone = phone;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getBackPwd1Action;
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
			jo.put(NetData.FAVOUR, getFavour("getBackPwd1", NetData.version));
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
			jo.put(NetData.PHONENO, phone);
			jo.put(NetData.IMEI, imei);
			jo.put(NetData.FROM, NetData.from);
			jo.put(NetData.VERSION, NetData.version);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
