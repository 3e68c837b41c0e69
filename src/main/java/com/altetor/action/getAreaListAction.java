/*
 * Builds the area-list request, which takes no arguments beyond the device identity. getJson pairs
 * the getFavour value for the literal command getAreaList with the phone, IMEI and source fields
 * from getARGS. The request goes to a fixed action path and is never cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 商户地理
 */
public class getAreaListAction extends Action {
	public getAreaListAction(UserInfoAction userinfoaction) {
		super(userinfoaction);
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return "getAreaList.action";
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
			jo.put(NetData.FAVOUR, getFavour("getAreaList", NetData.version));
			jo.put(NetData.ARGS, getARGS());
		} catch (Exception e) {
			e.printStackTrace();
			// Returning null here tells the caller that no request body could be built.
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
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}

}
