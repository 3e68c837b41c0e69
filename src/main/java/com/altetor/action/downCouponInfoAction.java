/*
 * Builds the JSON body for the downCouponInfo request. It sends a coupon id as CID for a given
 * phone number with a fixed CHANNEL of "1", under a FAVOUR header built from the literal command
 * downCouponInfo and the version.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class downCouponInfoAction extends Action {

	private String coupon_id;
	/**
	 * This field hides the inherited phone, so within this class phone means the constructor's
	 * phoneNo.
	 */
	private String phone;

	public downCouponInfoAction(String coupon_id, String phoneNo,
			UserInfoAction uer) {
		super(uer);
		this.coupon_id = coupon_id;
		this.phone = phoneNo;
	}

	@Override
	public boolean canCache() {
		return false;
	}

	@Override
	public String getAddress() {
		return NetData.downCouponInfo;
	}

	@Override
	public String getCache() {
		return null;
	}

	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR,
					getFavour("downCouponInfo", NetData.version));
			json.put(NetData.ARGS, getARGS());
			data = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	public JSONObject getARGS() {
		JSONObject args;
		try {
			args = new JSONObject();
			args.put(NetData.PHONENO, phone);
			args.put(NetData.IMEI, imei);
			args.put(NetData.FROM, NetData.from);
			args.put("CID", coupon_id);
			// The same number is sent twice, once as PHONENO and once as PHONE.
			args.put("PHONE", phone);
			args.put("UID", uid);
			args.put("CHANNEL", "1");
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

}
