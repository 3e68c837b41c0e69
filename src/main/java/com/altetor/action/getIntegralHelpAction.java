/*
 * Builds the integral-help request, which needs only the device identity. getJson pairs the
 * getFavour value for NetData.getIntegralHelpCMD with the phone, IMEI and source from getARGS. The
 * request goes to NetData.getIntegralHelpAction and is never cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getIntegralHelpAction extends Action {

	public getIntegralHelpAction(UserInfoAction userinfoaction) {
		super(userinfoaction);
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getIntegralHelpAction;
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
			jo.put(NetData.FAVOUR, getFavour(NetData.getIntegralHelpCMD, NetData.version));
			jo.put(NetData.ARGS, getARGS());
		} catch (Exception e) {
			e.printStackTrace();
			// A null return means no body could be built, so the caller never gets partial JSON.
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
