/*
 * Builds the request body for the NgH list around a position given as POX and POY. getJson pairs
 * the NetData.getNgHListCMD command with an ARGS object holding phone, imei, FROM and the two
 * coordinates. getAddress returns NetData.getNgHList, and caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getNgHListAction extends Action {
	/**
	 * Set only in the constructor here and read each time getARGS runs.
	 */
	double POX;
	double POY;

	public getNgHListAction(UserInfoAction userInfo, double POX, double POY) {
		super(userInfo);
		this.POX = POX;
		this.POY = POY;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getNgHList;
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
			url.put(NetData.FAVOUR,
					getFavour(NetData.getNgHListCMD, NetData.version));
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
			argsobj.put(NetData.PHONENO, phone);
			argsobj.put(NetData.IMEI, imei);
			argsobj.put(NetData.FROM, NetData.from);
			// org.json refuses NaN or infinite doubles, so such a coordinate makes put throw and
			// getARGS return null.
			argsobj.put("POX", POX);
			argsobj.put("POY", POY);
		} catch (Exception e) {
			e.printStackTrace();
			argsobj = null;
		}
		return argsobj;
	}

}
