/*
 * Builds the brand-type list request, which has no arguments of its own. getJson places getARGS
 * beside the getFavour value for getBrandTypeList, and the result goes to a fixed action path
 * without caching.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getBrandTypeListAction extends Action {

	public getBrandTypeListAction(UserInfoAction userinfoaction) {
		super(userinfoaction);
	}

	@Override
	public String getJson() {
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			jo.put(NetData.FAVOUR,
					getFavour("getBrandTypeList", NetData.version));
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
			// Sends a fixed literal as the phone number instead of the inherited phone field; only
			// the IMEI is taken from the inherited fields.
			jo.put(NetData.PHONENO, "13800138000");
			jo.put(NetData.IMEI, super.imei);
			jo.put(NetData.FROM, NetData.from);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}

	@Override
	public String getAddress() {
		return "getBrandTypeList.action";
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
