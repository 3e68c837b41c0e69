/*
 * Builds the JSON body for the delCouponCard request. ARGS carries the user's phone, IMEI, source,
 * the card id as CID and UID, and getJson puts it beside a FAVOUR header made from
 * delCouponCardCMD and the version. Apart from command and endpoint, it matches the add card
 * action field for field.
 */
package com.altetor.action;

import com.altetor.bean.data.UserInfoAction;
import com.altetor.data.NetData;
import com.altetor.network.Action;

import org.json.JSONObject;

public class delCouponCardAction extends Action {

	private String cid;

	public delCouponCardAction(UserInfoAction userInfoAction, String cid) {
		super(userInfoAction);
		this.cid = cid;
	}

	@Override
	public String getJson() {
		JSONObject json;
		String data = null;
		try {
			json = new JSONObject();
			json.put(NetData.FAVOUR,
					getFavour(NetData.delCouponCardCMD, NetData.version));
			json.put(NetData.ARGS, getARGS());
			data = json.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null comes back only when building the outer object throws.
		return data;
	}

	public JSONObject getARGS() {
		JSONObject args;
		try {
			args = new JSONObject();
			args.put(NetData.PHONENO, phone);
			args.put(NetData.IMEI, imei);
			args.put(NetData.FROM, NetData.from);
			args.put("CID", cid);
			args.put("UID", uid);
		} catch (Exception e) {
			args = null;
			e.printStackTrace();
		}
		return args;
	}

	@Override
	public String getAddress() {
		return NetData.delCouponCardAction;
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
