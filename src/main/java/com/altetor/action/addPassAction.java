/*
 * Builds the JSON body for the addPass request. ARGS holds the user's phone, IMEI and source, the
 * coupon id as COUPONID and the TYPEFLAG integer, and getJson adds a FAVOUR header from addPassCMD
 * and the version.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class addPassAction extends Action {

	private String COUPONID;
	private int TYPEFLAG;

	public addPassAction(UserInfoAction userInfoAction, String cid, int TYPEFLAG) {
		super(userInfoAction);
		this.COUPONID = cid;
		this.TYPEFLAG = TYPEFLAG;
	}

	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR,
					getFavour(NetData.addPassCMD, NetData.version));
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
			args.put(NetData.PHONENO, phone);
			args.put(NetData.IMEI, imei);
			args.put(NetData.FROM, NetData.from);
			args.put("COUPONID", COUPONID);
			// The user id goes out under USERID here, not the UID key that the other actions use.
			args.put("USERID", uid);
			// TYPEFLAG is an int, so it serializes as a JSON number rather than a string.
			args.put("TYPEFLAG", TYPEFLAG);
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

	@Override
	public String getAddress() {
		return NetData.addPassAction;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getCache() {
		return null;
	}
}
