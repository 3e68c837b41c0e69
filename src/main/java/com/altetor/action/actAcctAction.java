/*
 * Builds the JSON body for the actAcct request: getJson wraps getARGS under ARGS beside a FAVOUR
 * header made from actAcctCMD and the version.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class actAcctAction extends Action {

	private String cPhone;

	public actAcctAction(UserInfoAction userInfoAction, String phone) {
		super(userInfoAction);
		this.cPhone = phone;
	}

	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR,
					getFavour(NetData.actAcctCMD, NetData.version));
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
			// PHONENO carries the number passed to the constructor, not the inherited phone field
			// that several other actions here send, so the caller decides which number the request
			// names.
			args.put(NetData.PHONENO, cPhone);
			args.put(NetData.IMEI, imei);
			args.put(NetData.FROM, NetData.from);
			args.put("UID", uid);
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

	@Override
	public String getAddress() {
		return NetData.actAcct;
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
