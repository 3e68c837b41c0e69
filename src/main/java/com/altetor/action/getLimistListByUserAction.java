/*
 * Builds the paged getLimistListByUser request for the current user. getARGS adds the page and the
 * inherited uid to the phone, IMEI and source, and getJson places them beside the getFavour value
 * for that literal command. The endpoint is NetData.getLimistListByUser, and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getLimistListByUserAction extends Action {

	private int page;

	public getLimistListByUserAction(UserInfoAction userinfoaction, int p) {
		super(userinfoaction);
		page = p;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getLimistListByUser;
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
			jo.put(NetData.FAVOUR,
					getFavour("getLimistListByUser", NetData.version));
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
			jo.put(NetData.PHONENO, super.phone);
			jo.put(NetData.IMEI, super.imei);
			jo.put(NetData.FROM, NetData.from);
			// The page is fixed in the constructor, so each page needs a new action object.
			jo.put(NetData.PAGE, page);
			jo.put("UID", super.uid);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
