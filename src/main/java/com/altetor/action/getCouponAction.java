/*
 * Builds the paged coupon-list request for a position. The page and the POX and POY coordinates
 * from the constructor go into getARGS with the device identity, and getJson places them beside
 * the getFavour value for NetData.getCoupon. The endpoint is NetData.getCouponsActon, and caching
 * is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getCouponAction extends Action {
	double POX;
	double POY;
	private int page;

	public getCouponAction(UserInfoAction userinfoaction, int page,
			double POX, double POY) {
		super(userinfoaction);
		this.POX = POX;
		this.POY = POY;
		this.page=page;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getCouponsActon;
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
			jo.put(NetData.FAVOUR, getFavour(NetData.getCoupon, NetData.version));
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
			jo.put(NetData.PHONENO, phone);
			jo.put(NetData.IMEI, imei);
			jo.put(NetData.FROM, NetData.from);
			jo.put(NetData.PAGE, page);
			// org.json rejects a NaN or infinite double with an exception, so such a coordinate
			// makes getARGS return null.
			jo.put("POX", POX);
			jo.put("POY", POY);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
