/*
 * Builds the paged request for the coupons tied to the current user. getARGS adds the page and the
 * inherited uid to the phone, IMEI and source, and getJson puts them beside the getFavour value
 * for NetData.getCouponListByUser. The endpoint is NetData.getCouponListByUserAction, and nothing
 * is cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getCouponListByUserAction extends Action {

	int page;

	public getCouponListByUserAction(UserInfoAction userinfoaction, int page) {
		super(userinfoaction);
		this.page = page;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getCouponListByUserAction;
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
			jo.put(NetData.FAVOUR, getFavour(NetData.getCouponListByUser,
					NetData.version));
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
			// Sent as a JSON number, so page 2 arrives as 2.
			jo.put(NetData.PAGE, page);
			jo.put("UID", super.uid);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
