/*
 * Builds the coupon-card list request for the current user. getARGS carries the inherited phone,
 * IMEI and uid with the source, and getJson places that object beside the getFavour value for
 * NetData.getCouponCardListCMD. The address is NetData.getCouponCardList, and nothing is cached.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class getCouponCardListAction extends Action {
	private String cid;

	public getCouponCardListAction(UserInfoAction userinfoaction) {
		super(userinfoaction);
		this.cid = cid;
	}

	@Override
	public String getJson() {
		JSONObject jo = null;
		try {
			jo = new JSONObject();
			jo.put(NetData.FAVOUR, getFavour(NetData.getCouponCardListCMD, NetData.version));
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
			// The uid ties the card list to one user; a null uid leaves the UID key out.
			jo.put("UID",super.uid);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return jo;
	}

	@Override
	public String getAddress() {
		return NetData.getCouponCardList;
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
