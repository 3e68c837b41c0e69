/*
 * Builds the JSON body for the addPhone request. The phone number, code and email given to the
 * constructor go into ARGS as PHONENO, REG_CODE and EMAIL, along with the IMEI, source, version
 * and UID. These sit under a FAVOUR header built from the literal command addPhone.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class addPhoneAction extends Action {

	private String mPhone;
	private String reg_code;
	private String email;

	/**
	 * The user info comes last in this constructor, unlike most actions here, so argument order
	 * needs checking at each call site.
	 */
	public addPhoneAction(String cPhone, String code, String email,
			UserInfoAction uer) {
		super(uer);
		this.reg_code = code;
		this.email = email;
		this.mPhone = cPhone;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.addPhone;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR, getFavour("addPhone", NetData.version));
			json.put(NetData.ARGS, getARGS());
			data = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	public JSONObject getARGS() {
		JSONObject args;
		try {
			args = new JSONObject();
			args.put(NetData.PHONENO, mPhone);
			args.put(NetData.IMEI, imei);
			args.put(NetData.FROM, NetData.from);
			// This is the only action here that also repeats the version inside ARGS.
			args.put(NetData.VERSION, NetData.version);
			args.put("REG_CODE", reg_code);
			args.put("UID", uid);
			args.put("EMAIL", email);
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

}
