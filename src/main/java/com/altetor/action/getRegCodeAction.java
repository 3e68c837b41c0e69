/*
 * Builds the getRegCode request body for a phone number supplied by the caller. getARGS sends that
 * number rather than the inherited phone, together with imei, FROM and VERSION. getJson adds a
 * FAVOUR entry for the getRegCode command, and getAddress returns NetData.getRegCodeAction.
 * Caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/*
 * 获取验证码
 */
public class getRegCodeAction extends Action {

	/**
	 * Sent under PHONENO in place of the inherited phone field.
	 */
	private String editPhone;

	public getRegCodeAction(UserInfoAction userInfo, String ediPhone) {
		super(userInfo);
		this.editPhone = ediPhone;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getRegCodeAction;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject url = null;
		String urlString = null;
		try {
			url = new JSONObject();
			url.put(NetData.FAVOUR, getFavour("getRegCode", NetData.version));
			url.put(NetData.ARGS, getARGS());
			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlString;
	}

	public JSONObject getARGS() {
		JSONObject argsobj = null;
		try {
			argsobj = new JSONObject();
			// A null number makes put remove PHONENO, so the request goes out without it.
			argsobj.put(NetData.PHONENO, editPhone);
			argsobj.put(NetData.IMEI, imei);
			argsobj.put(NetData.FROM, NetData.from);
			argsobj.put(NetData.VERSION, NetData.version);
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		return argsobj;

	}

}
