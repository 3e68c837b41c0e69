/*
 * Builds requests whose command and endpoint are both chosen by the caller: cmd feeds the FAVOUR
 * header in getJson, and action is returned as the address. One class therefore covers several
 * server calls. ARGS carries the user's phone, IMEI, source and UID, plus MISSIONID when one is
 * given.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class V3Action extends Action {

	private String cmd, action, missionid;

	public V3Action(UserInfoAction userInfoAction, String cmd, String action,
			String missionid) {
		super(userInfoAction);
		this.cmd = cmd;
		this.action = action;
		this.missionid = missionid;
	}

	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR, getFavour(cmd, NetData.version));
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
			args.put("UID", uid);
			// A null missionid leaves the key out entirely, while an empty string would still be
			// sent as an empty value.
			if (null != missionid) {
				args.put("MISSIONID", missionid);
			}
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

	@Override
	public String getAddress() {
		return action;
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
