/*
 * Builds the favorite-coupon request. getJson joins the getFavour value for
 * NetData.favoriteCouponCMD with the argument object from getARGS into one JSON string, and
 * getAddress gives the endpoint it is sent to. Caching is switched off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class favoriteCouponAction extends Action {
	private String cid;

	public favoriteCouponAction(UserInfoAction userinfoaction,
			String cid) {
		super(userinfoaction);
		this.cid=cid;
	}

	@Override
	public String getJson() {
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			jo.put(NetData.FAVOUR, getFavour(NetData.favoriteCouponCMD, NetData.version));
			jo.put(NetData.ARGS, getARGS());
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure while building yields null instead of a partial body.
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
			// A null cid leaves the CID key out, because org.json removes a key that is put with
			// null.
			jo.put("CID",cid);
			jo.put("UID", super.uid);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}

	@Override
	public String getAddress() {
		return NetData.favoriteCouponAction;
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
