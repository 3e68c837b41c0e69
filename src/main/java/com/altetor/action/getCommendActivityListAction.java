/*
 * Builds the paged recommended-activity list request. getJson joins the getFavour value for
 * getCommendActivityList with getARGS, whose page value is set once in the constructor. The
 * address is NetData.TuijianAction, and the request is not cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getCommendActivityListAction extends Action {
	int page;

	public getCommendActivityListAction(UserInfoAction userinfoaction,
			int page) {
		super(userinfoaction);
		this.page = page;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.TuijianAction;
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
					getFavour("getCommendActivityList", NetData.version));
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
			// The page goes out as text, so page 3 is sent as the string "3", not as a JSON
			// number.
			jo.put(NetData.PAGE, "" + page);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
