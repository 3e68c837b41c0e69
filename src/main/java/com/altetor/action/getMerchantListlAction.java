/*
 * Builds the request body for a page of merchants around a position. The constructor stores page,
 * area id, order type and the two coordinates POX and POY. getARGS writes them as JSON numbers
 * next to phone, imei and FROM, and getJson wraps that with a FAVOUR entry for the getMerchantList
 * command. Caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getMerchantListlAction extends Action {
	int page;
	int areaId;
	int orderType;
	/**
	 * Coordinates are kept as doubles and passed through unrounded.
	 */
	double POX;
	double POY;

	/**
	 * Declared before the constructor but reads only fields the constructor sets, so a call on any
	 * built instance sees all of them.
	 */
	public JSONObject getARGS() {
		JSONObject argsobj = null;
		try {
			argsobj = new JSONObject();
			argsobj.put(NetData.PHONENO, phone);
			argsobj.put(NetData.IMEI, imei);
			argsobj.put(NetData.FROM, NetData.from);
			argsobj.put(NetData.PAGE, page);
			argsobj.put("AREAID", areaId);
			argsobj.put("ORDERTYPE", orderType);
			// org.json rejects a NaN or infinite double, so such a coordinate makes put throw and
			// the method returns null.
			argsobj.put("POX", POX);
			argsobj.put("POY", POY);
		} catch (Exception e) {
			e.printStackTrace();
			// Null here makes getJson's put leave ARGS out.
			argsobj = null;
		}
		return argsobj;
	}

	public getMerchantListlAction(UserInfoAction userInfo, int page,
			int AREAID, int ORDERTYPE, double POX, double POY) {
		super(userInfo);
		this.page = page;
		this.areaId = AREAID;
		this.orderType = ORDERTYPE;
		this.POX = POX;
		this.POY = POY;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return "getMerchantList.action";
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
			url.put(NetData.FAVOUR, getFavour("getMerchantList", NetData.version));

			url.put(NetData.ARGS, getARGS());

			urlString = url.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return urlString;
	}

}
