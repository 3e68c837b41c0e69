/*
 * Builds the coupon-detail request for one coupon id and coupon type. getJson places the getFavour
 * value for NetData.CMDgetCouponDetail beside the object from getARGS, which adds the device
 * identity. The request goes to NetData.getCouponDetailAction without caching.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getCouponDetailAction extends Action {
	private int COUPONID;
	private int COUPON_TYPE;
	public getCouponDetailAction(UserInfoAction userinfoaction,int couponID,int COUPON_TYPE) {
		super(userinfoaction);
		this.COUPONID=couponID;
		this.COUPON_TYPE=COUPON_TYPE;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.getCouponDetailAction;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject jo=null;
		try {
			jo=new JSONObject();
			jo.put(NetData.FAVOUR, getFavour(NetData.CMDgetCouponDetail,NetData.version));
			jo.put(NetData.ARGS, getARGS());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo.toString();
	}

	/**
	 * Private and typed Object, so only getJson uses it. The int id and type go out as JSON
	 * numbers, and on failure the null return means no ARGS key.
	 */
	private Object getARGS() {
		JSONObject jo=null;
		try {
			jo=new JSONObject();
			jo.put(NetData.PHONENO, phone);
			jo.put(NetData.IMEI, imei);
			jo.put(NetData.FROM, NetData.from);
			jo.put("COUPON_ID",COUPONID);
			jo.put("COUPON_TYPE", COUPON_TYPE);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}
}
