/*
 * Builds the coupon-info detail request for one coupon id, together with a position given as the
 * strings x and y. getJson places the getARGS object beside the getFavour value for
 * NetData.getCouponInfoDetail, the same NetData name that getAddress returns as the endpoint.
 * Caching is off.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

/**
 * 获取优惠券详情
 */
public class getCouponInfoDetail extends Action {
	private int cid;
	private String x;
	private String y;

	public getCouponInfoDetail(UserInfoAction userinfoaction, int cid,
			String x, String y) {
		super(userinfoaction); 
		this.cid = cid;
		this.x = x;
		this.y = y;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getCouponInfoDetail;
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
			jo.put(NetData.FAVOUR, getFavour(NetData.getCouponInfoDetail,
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
			jo.put("CID", cid);
			// X and Y are sent exactly as given, as strings, so the caller does any number
			// formatting; a null one drops its key.
			jo.put("X", x);
			jo.put("Y", y);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
